/*
 * Builds a bottom-anchored action sheet for team management and shows it at once, choosing which
 * rows are visible from the caller's role string. Each action row runs a callback that the caller
 * supplies through the matching setter after construction. No action row closes the sheet, so the
 * caller has to close it with dismissDialog. Cancel and dismissDialog both dismiss the dialog and
 * drop the reference, and later dismiss calls then do nothing.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.databinding.DialogMyTeamMoreDoBinding
import com.galnotia.master.utils.ClickUtils

class MyTeamMoreDialog(activity: Activity, myRole: String) {
    private var binding: DialogMyTeamMoreDoBinding? = null
    private var dialog: Dialog? = null
    /**
     * Each callback is lateinit, so tapping a visible row whose setter was never called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var removeMemberListener: (() -> Unit)
    private lateinit var manageLeaderListener: (() -> Unit)
    private lateinit var disbandTeamListener: (() -> Unit)
    private lateinit var exitTeamListener: (() -> Unit)
    private lateinit var removeLeaderListener: (() -> Unit)

    init {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_my_team_more_do, null, false)
        dialog = Dialog(activity, R.style.shadow_dialog)
        dialog?.setContentView(binding?.root!!)

        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.animation_up_down)
        window?.setGravity(Gravity.BOTTOM)
        val attr = window?.attributes
        attr?.width = WindowManager.LayoutParams.MATCH_PARENT
        attr?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attr
        // Outside touches do not close the sheet; from code, only Cancel or dismissDialog close
        // it.
        dialog?.setCanceledOnTouchOutside(false)

        // Temporary leaders cannot manage leaders or disband the team; they may step down or leave
        if ("LEADER" == myRole) {
            // LEADER turns on remove, manage and disband. Remove-leader and exit keep whatever
            // visibility the layout gives them.
            binding?.tvRemoveMember?.visibility = View.VISIBLE
            binding?.tvManageLeader?.visibility = View.VISIBLE
            binding?.tvDisbandTeam?.visibility = View.VISIBLE
        } else if ("TEMP_LEADER" == myRole) {
            // Any role other than these two leaves every row at its layout visibility.
            binding?.tvRemoveMember?.visibility = View.VISIBLE
            binding?.tvManageLeader?.visibility = View.GONE
            binding?.tvDisbandTeam?.visibility = View.GONE
            binding?.tvRemoveLeader?.visibility = View.VISIBLE
            binding?.tvExitTeam?.visibility = View.VISIBLE
        }

        // Remove-member uses a plain click listener, unlike the other rows, which go through
        // ClickUtils.setOnSingleClickListener.
        binding?.tvRemoveMember?.setOnClickListener {
            removeMemberListener()
        }
        binding?.tvManageLeader?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                manageLeaderListener()
            })
        }
        binding?.tvDisbandTeam?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                disbandTeamListener()
            })
        }
        binding?.tvRemoveLeader?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                removeLeaderListener()
            })
        }
        binding?.tvExitTeam?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                exitTeamListener()
            })
        }
        // Cancel closes the sheet without calling any callback.
        binding?.tvCancel?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                dialog?.dismiss()
                dialog = null
            })
        }

        // The sheet is shown inside init, so it appears as soon as the object is built, before the
        // caller has set any callback.
        dialog?.show()
    }

    /**
     * Once the reference is null, repeated calls do nothing.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun setRemoveMemberListener(block: () -> Unit) {
        removeMemberListener = block
    }

    fun setManageLeaderListener(block: () -> Unit) {
        manageLeaderListener = block
    }

    fun setDisbandTeamListener(block: () -> Unit) {
        disbandTeamListener = block
    }

    fun setExitTeamListener(block: () -> Unit) {
        exitTeamListener = block
    }

    fun setRemoveLeaderListener(block: () -> Unit) {
        removeLeaderListener = block
    }
}
