/*
 * Tests the team screens (my team, adding members, removing members and managing the assistant
 * leader) with several masters whose roles change through Backend.login. The team helper builds a
 * team through ApiRequests as the leader, so each test begins from server state rather than from
 * UI steps. myTeam opens the team screen and waits until the expected member count and the last
 * row are bound. Every UI tap goes through tap, which first advances the main looper by one
 * second, and the dialog helpers act on the latest shown dialog. Outcomes are checked through
 * toasts, view visibility and the server's team details.
 */
package com.galnotia.master.me

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.toast
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import com.galnotia.master.bean.AddTeamMemberBean
import com.galnotia.master.databinding.ItemAssistantLeaderManageBinding
import com.galnotia.master.databinding.ItemTeamMemberBinding
import com.galnotia.master.me.team.AddTeamMemberActivity
import com.galnotia.master.me.team.AssistantLeaderManageActivity
import com.galnotia.master.me.team.MyTeamActivity
import com.galnotia.master.me.team.RemoveTeamMemberActivity
import com.galnotia.master.net.ApiRequests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My team, adding and removing members, the assistant leader. */
@RunWith(RobolectricTestRunner::class)
class TeamTest {

    /**
     * Returns the server-side id of the master with this phone; AddTeamMemberBean is built from
     * it.
     */
    private fun id(phone: String) = server.master(phone)!!["id"].asInt

    /** [leader]'s team with [members] (new masters), made by the server's own flows; [leader] is left logged in. */
    private fun team(leader: String, vararg members: String) {
        Backend.prefs()
        // Tokens are issued for the members first, so they exist on the server when their ids are
        // looked up below.
        members.forEach { Backend.token(it) }
        Backend.login(leader)
        runBlocking {
            ApiRequests.createMyTeam(1)
            // The team id is read back from requestMyTeam after creation, and each member is added
            // by id with an empty second field.
            ApiRequests.addTeamMember(1, members.mapTo(ArrayList()) { AddTeamMemberBean(id(it), "") }, ApiRequests.requestMyTeam(1).data!!.teamId)
        }
    }

    /**
     * The count text includes the leader, so team(leader, a, b) gives 3. Row 3 − 1 = 2 must also
     * be bound before the screen is returned.
     */
    private fun myTeam(count: Int) = open(MyTeamActivity::class.java).also { a ->
        waitFor { a.binding!!.memberCountText.text == "团队成员(${count}人)" && a.binding!!.memberRecyclerView.findViewHolderForAdapterPosition(count - 1) != null }
    }

    /** Taps past the screens' 500 ms double-tap guard. */
    private fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); v.performClick() }

    /**
     * Finds the view by id in the most recent dialog and taps it through tap, so the same delay
     * applies.
     */
    private fun dialogTap(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById(id))

    /**
     * The dialog's title is checked before confirming, so an unexpected dialog fails at this
     * point.
     */
    private fun confirm(title: String) {
        assertEquals(title, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        dialogTap(R.id.ll_confirm)
    }

    /**
     * Waits for the row to be bound, then returns its data binding as the caller's type; a wrong
     * type fails with ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> row(list: RecyclerView, position: Int): T {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    @Test
    fun leaderCreatesAndDisbandsTheTeam() {
        Backend.login("13612000001")
        val a = open(MyTeamActivity::class.java)
        val b = a.binding!!
        waitFor { b.emptyLayout.visibility == View.VISIBLE }
        // The second child of the empty layout creates the team, after which the leader is its
        // only member.
        tap((b.emptyLayout as android.view.ViewGroup).getChildAt(1))
        waitFor { b.teamLayout.visibility == View.VISIBLE }
        assertEquals("团队成员(1人)", b.memberCountText.text)
        assertEquals("队长", row<ItemTeamMemberBinding>(b.memberRecyclerView, 0).roleView.text)
        tap(b.moreIcon)
        // The leader's menu hides the exit entry; disbanding asks for confirmation and then
        // returns to the empty layout.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_exit_team).visibility)
        dialogTap(R.id.tv_disband_team)
        confirm("确认解散团队？")
        waitFor { b.emptyLayout.visibility == View.VISIBLE }
        assertEquals("解散成功", toast())
    }

    @Test
    fun tempLeaderStepsDownAndAnotherLeavesTheTeam() {
        team("13612000010", "13612000011", "13612000012")
        // Every entry in masterTeamInfoDetails is appointed assistant leader before the last
        // member logs in.
        runBlocking { ApiRequests.requestMyTeam(1).data!!.let { t -> t.masterTeamInfoDetails.forEach { ApiRequests.appointAssistantLeader(1, it.id, t.teamId) } } }
        Backend.login("13612000012")
        val b = myTeam(3).binding!!
        // As that member, row 2 shows the assistant-leader role, and the menu hides the
        // leader-management entry.
        assertEquals("副队长", row<ItemTeamMemberBinding>(b.memberRecyclerView, 2).roleView.text)
        tap(b.moreIcon)
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_manage_leader).visibility)
        // Stepping down hides the more icon for this member.
        dialogTap(R.id.tv_remove_leader)
        waitFor { b.moreIcon.visibility == View.GONE }
        assertEquals("取消成功", toast())
        Backend.login("13612000010")
        // The leader then appoints the first detail entry. The other member leaves through the
        // menu, which returns that member to the empty layout.
        runBlocking { ApiRequests.requestMyTeam(1).data!!.let { t -> ApiRequests.appointAssistantLeader(1, t.masterTeamInfoDetails[0].id, t.teamId) } }
        Backend.login("13612000011")
        val c = myTeam(3).binding!!
        tap(c.moreIcon)
        dialogTap(R.id.tv_exit_team)
        waitFor { c.emptyLayout.visibility == View.VISIBLE }
        Backend.login("13612000010")
        // After the exit, the leader sees one detail entry, the same count the one-member team in
        // the last test expects.
        assertEquals(1, runBlocking { ApiRequests.requestMyTeam(1) }.data!!.masterTeamInfoDetails.size)
    }

    @Test
    fun leaderSearchesSelectsAndAddsMembers() {
        team("13612000020")
        Backend.token("13612000021"); Backend.token("13612000022")
        val a = myTeam(1)
        tap(a.binding!!.addMemberIcon)
        val add = next(a) as AddTeamMemberActivity
        val b = add.binding!!
        // The ten-digit prefix covers the leader's number as well as both new masters, yet two
        // results are expected.
        b.etSearch.setText("1361200002")
        tap(b.tvSearch)
        waitFor { b.memberList.adapter!!.itemCount == 2 }
        // Selecting row 1 shows the bottom bar. Submitting adds that master, the team screen's
        // count goes to 2 and the search list empties.
        tap(row<ViewDataBinding>(b.memberList, 1).root)
        assertEquals(View.VISIBLE, b.llBottom.visibility)
        tap(b.submitText)
        waitFor { toast() == "添加成功" }
        waitFor { a.binding!!.memberCountText.text == "团队成员(2人)" }
        assertEquals(0, b.memberList.adapter!!.itemCount)
    }

    @Test
    fun leaderSelectsDeselectsAndRemovesMembers() {
        team("13612000030", "13612000031", "13612000032")
        val a = myTeam(3)
        tap(a.binding!!.moreIcon)
        dialogTap(R.id.tv_remove_member)
        val rm = next(a) as RemoveTeamMemberActivity
        val b = rm.binding!!
        // A lambda, so each use reads row 0 again after the list changes.
        val first = { row<ViewDataBinding>(b.memberList, 0).root }
        tap(first())
        assertEquals("移除(1)", b.confirmButton.text)
        tap(first())
        assertEquals(View.GONE, b.confirmButton.visibility)
        // Each pass selects row 0, removes it and waits for the row count: pass 0 expects 1 row
        // left, pass 1 expects 0.
        repeat(2) {
            tap(first())
            tap(b.confirmButton)
            confirm("确认移除团队成员")
            waitFor { b.memberList.adapter!!.itemCount == 1 - it }
        }
        assertEquals("移除成功", toast())
        waitFor { a.binding!!.memberCountText.text == "团队成员(1人)" }
    }

    @Test
    fun leaderAppointsAndRemovesTheAssistantLeader() {
        team("13612000040", "13612000041", "13612000042")
        val a = myTeam(3)
        tap(a.binding!!.moreIcon)
        dialogTap(R.id.tv_manage_leader)
        val m = next(a) as AssistantLeaderManageActivity
        val list = m.binding!!.memberList
        // Tapping a in row 1 asks to appoint. Afterwards row 0 must show the second added master's
        // phone, with c visible.
        tap(row<ItemAssistantLeaderManageBinding>(list, 1).a)
        confirm("确认任命副队长？")
        val top = { row<ItemAssistantLeaderManageBinding>(list, 0) }
        waitFor { toast() == "任命成功" && top().e.text == "13612000042" && top().c.visibility == View.VISIBLE }
        // The team screen opened earlier must update too: row 2's role turns to assistant leader,
        // and after the removal that role view is hidden.
        waitFor { row<ItemTeamMemberBinding>(a.binding!!.memberRecyclerView, 2).roleView.text == "副队长" }
        tap(top().c)
        confirm("确认解除副队长？")
        // After the removal, row 1 shows a again.
        waitFor { toast() == "解除成功" && row<ItemAssistantLeaderManageBinding>(list, 1).a.visibility == View.VISIBLE }
        waitFor { row<ItemTeamMemberBinding>(a.binding!!.memberRecyclerView, 2).roleView.visibility == View.GONE }
    }

    @Test
    fun memberSeesNoLeaderActionsAndIsRefusedDisbanding() {
        team("13612000050", "13612000051")
        Backend.login("13612000051")
        val a = myTeam(2)
        assertEquals(View.GONE, a.binding!!.moreIcon.visibility)
        assertEquals(View.VISIBLE, row<ItemTeamMemberBinding>(a.binding!!.memberRecyclerView, 1).currentUserView.visibility)
        // Calling disbandMyTeam on the view model goes around the hidden menu. The refusal is
        // checked by its toast and by the unchanged detail count.
        a.myTeamViewModel.disbandMyTeam()
        waitFor { toast() == "暂无操作权限" }
        assertEquals(1, runBlocking { ApiRequests.requestMyTeam(1) }.data!!.masterTeamInfoDetails.size)
    }
}
