/*
 * Opens MessageActivity under Robolectric with a token in preferences and checks both of its tabs
 * against notices published on the test server. Each tab is a MessageListFragment told apart by
 * messageType, 0 for system notices and 1 for the order tab, and list returns it only once it has
 * resumed. The first test drives paging through the refresh layout: the first page holds 10 items,
 * load-more appends the rest and shows emptyText, and refresh or pause/resume reset to 10. The
 * second test saves the activity state and restores it in a new activity to check the empty order
 * tab.
 */
package com.galnotia.master.message

import android.os.Bundle
import android.view.View
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message centre's two tabs, paging, empty state, details, re-creation. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    private fun list(page: MessageActivity, type: Int): MessageListFragment {
        // The pager may not have created or resumed the wanted page yet, so this waits for a
        // resumed instance before taking the first fragment of that type.
        waitFor { page.supportFragmentManager.fragments.any { it is MessageListFragment && it.messageType == type && it.isResumed } }
        return page.supportFragmentManager.fragments.first { it is MessageListFragment && it.messageType == type } as MessageListFragment
    }

    @Test
    fun systemNoticesPageLoadMoreRefreshAndLongOneOpensDetails() {
        val phone = "13912340095"
        Backend.prefs().putString("token", Backend.token(phone))
        // Eleven notices are published here, the long one last. It is expected at position 0, and
        // after load-more the list holds 13 items.
        repeat(10) { server.publishNotice(phone, "通知$it", "内容$it") }
        server.publishNotice(phone, "长通知", "请按时到站点参加安全培训。".repeat(20))
        val controller = Robolectric.buildActivity(MessageActivity::class.java).setup()
        val page = controller.get()
        assertEquals("系统通知", page.binding!!.tabLayout.getTabAt(0)!!.text)
        val b = list(page, 0).binding!!
        waitFor { b.messageList.adapter!!.itemCount == 10 }
        // autoLoadMore is retried inside waitFor until it reports that it started.
        waitFor { b.refreshLayout.autoLoadMore() }
        waitFor { b.messageList.adapter!!.itemCount == 13 && b.emptyText.visibility == View.VISIBLE }
        b.messageList.scrollToPosition(0)
        waitFor { b.messageList.findViewHolderForAdapterPosition(0) != null }
        // Only the long notice at row 0 is expected to show its container, the part clicked to
        // open details; row 1, a short notice, hides it.
        assertEquals(View.GONE, b.messageList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.galnotia.master.R.id.container).visibility)
        b.messageList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.galnotia.master.R.id.container).performClick()
        val details = next(page) as MessageDetailsActivity
        assertEquals("系统通知", details.binding!!.titleCommon.titleText.text)
        assertEquals("长通知", details.binding!!.contentText.text)
        // After one more notice, a refresh resets the list to 10 with emptyText hidden. Load-more
        // then reaches 14, one more than before.
        server.publishNotice(phone, "新通知", "新内容")
        waitFor { b.refreshLayout.autoRefresh() }
        waitFor { b.messageList.adapter!!.itemCount == 10 && b.emptyText.visibility == View.GONE }
        waitFor { b.refreshLayout.autoLoadMore() }
        waitFor { b.messageList.adapter!!.itemCount == 14 }
        // Pausing and resuming is expected to reload the first page, bringing the count back to
        // 10.
        controller.pause().resume()
        waitFor { b.messageList.adapter!!.itemCount == 10 }
    }

    @Test
    fun emptyOrderTabShowsNoDataAndSurvivesRecreation() {
        Backend.prefs().putString("token", Backend.token("13912340096"))
        val controller = Robolectric.buildActivity(MessageActivity::class.java).setup()
        // Selecting page 1 brings up the order list. This phone has no messages, so the no-data
        // layout is expected.
        controller.get().binding!!.viewPager.currentItem = 1
        waitFor { list(controller.get(), 1).binding!!.noDataLayout.container.visibility == View.VISIBLE }
        // State saved from the first controller is passed to a new activity's setup, as on
        // re-creation. The binding is read null-safely because the restored fragment may not have
        // its view yet.
        val saved = Bundle().also { controller.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(MessageActivity::class.java).setup(saved).get()
        waitFor { list(restored, 1).binding?.noDataLayout?.container?.visibility == View.VISIBLE }
    }
}
