/*
 * Checks MyOrderActivity's personal and team tabs against orders on the test server. Each test
 * reads the list through a lambda that finds whichever fragment of the wanted class is resumed at
 * that moment, since the pager keeps other pages and re-creation replaces the instances. Entry
 * from the Me tab's tiles opens the completed orders. Paging shows 10 at first, load-more appends
 * only new orders, and refresh returns to 10. A team's orders survive re-creation, and without a
 * team the team tab shows its empty state.
 */
package com.galnotia.master.myorder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.MainActivity
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemPersonalOrderBinding
import com.galnotia.master.me.MeFragment
import com.galnotia.master.me.myorder.MyOrderActivity
import com.galnotia.master.me.myorder.PersonalOrderListFragment
import com.galnotia.master.me.myorder.TeamOrderListFragment
import com.galnotia.master.Backend.server
import com.galnotia.master.net.ApiRequests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My orders, personal and team lists. */
@RunWith(RobolectricTestRunner::class)
class MyOrderListTest {

    @Test
    fun meTileOpensItsPersonalTabWithTheOrders() {
        Backend.login("13800000001")
        val main = open(MainActivity::class.java)
        main.binding!!.bottomNavigation.selectedItemId = R.id.me
        // The Me fragment is found by its tag 我的 and used once visible. Its tile row is expected
        // to hold four children, the third opening the completed list.
        waitFor { main.supportFragmentManager.findFragmentByTag("我的")?.isVisible == true }
        val tiles = (main.supportFragmentManager.findFragmentByTag("我的") as MeFragment).binding!!.i
        waitFor { tiles.childCount == 4 }
        tiles.getChildAt(2).performClick() // 已完成
        val orders = next(main) as MyOrderActivity
        // Called anew on each use, so it returns the personal list that is resumed at that moment
        // rather than a kept instance.
        val shown = { orders.supportFragmentManager.fragments.filterIsInstance<PersonalOrderListFragment>().firstOrNull { it.isResumed } }
        waitFor { shown()?.binding?.recyclerView?.childCount == 1 }
        assertEquals(listOf("WO20240502001"), shown()!!.datas.map { it.orderNum })
        // Rows are data-bound, so the binding is recovered from the child view to read its status
        // text.
        val row = DataBindingUtil.getBinding<ItemPersonalOrderBinding>(shown()!!.binding!!.recyclerView.getChildAt(0))!!
        assertEquals("服务完成", row.statusText.text.toString())
        row.root.performClick()
        // Clicking the row is expected to start details with the row's order number in the
        // orderNum extra.
        assertEquals("WO20240502001", shadowOf(orders).nextStartedActivity.getStringExtra("orderNum"))
    }

    @Test
    fun loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
        Backend.login("13800000001")
        runBlocking {
            // Disbands any team and takes 12 fresh orders, two more than the first page of 10. One
            // of them is given a fractional amount line of 260.5.
            ApiRequests.requestMyTeam(1).data?.let { ApiRequests.disbandMyTeam(1, it.teamId) }
            repeat(11) { ApiRequests.acceptOrder(1, server.placeOrder("WO20240601001")!!) }
            ApiRequests.acceptOrder(1, server.placeOrder("WO20240601001")!!.also { Backend.fractionalAmountLine(it, 260.5) })
        }
        val orders = open(MyOrderActivity::class.java)
        val shown = { orders.supportFragmentManager.fragments.filterIsInstance<PersonalOrderListFragment>().firstOrNull { it.isResumed } }
        // Load-more must append only new orders, so the count of distinct order numbers must equal
        // the list size, and the adapter count must match the data.
        waitFor { shown()?.datas?.size == 10 }
        val list = shown()!!
        list.binding!!.refreshLayout.autoLoadMore()
        waitFor { list.datas.size > 10 }
        assertEquals(list.datas.size, list.datas.map { it.orderNum }.distinct().size)
        assertEquals(list.datas.size, list.binding!!.recyclerView.adapter!!.itemCount)
        waitFor { list.binding!!.refreshLayout.autoRefresh() } // once the load-more has settled
        // Refresh drops the appended orders and shows the first 10 again.
        waitFor { list.datas.size == 10 }
    }

    @Test
    fun teamTabListsTheTeamsOrders() {
        Backend.login("13800000001")
        // The team is created before the order is taken, so the order is expected on the team tab.
        runBlocking { ApiRequests.createMyTeam(1) }
        val num = takenOrder("13800000001")
        val screen = Robolectric.buildActivity(MyOrderActivity::class.java).setup()
        screen.get().binding!!.viewPager.currentItem = 1
        val shown = { screen.get().supportFragmentManager.fragments.filterIsInstance<TeamOrderListFragment>().firstOrNull { it.isResumed } }
        waitFor { shown()?.datas?.any { it.orderNum == num } == true }
        assertEquals(View.VISIBLE, shown()!!.binding!!.contentLayout.visibility)
        screen.recreate() // as on rotation: the fragment manager rebuilds each page and tab
        waitFor { shown()?.datas?.any { it.orderNum == num } == true }
    }

    @Test
    fun withoutTeamTheTeamTabShowsTheEmptyState() {
        // This phone is set only through its token and has no team, so the team tab is expected to
        // show noData and hide the content layout.
        Backend.prefs().putString("token", Backend.token("13900000081"))
        val orders = open(MyOrderActivity::class.java)
        orders.binding!!.viewPager.currentItem = 1
        val shown = { orders.supportFragmentManager.fragments.filterIsInstance<TeamOrderListFragment>().firstOrNull { it.isResumed } }
        waitFor { shown() != null }
        assertEquals(View.VISIBLE, shown()!!.binding!!.noData.container.visibility)
        assertEquals(View.GONE, shown()!!.binding!!.contentLayout.visibility)
    }
}
