/*
 * Shows an upgrade prompt built from an UpgradeStrategy, with the version name, the package size
 * in megabytes and a description. Close dismisses it; Update dismisses it and then runs the
 * callback given to setUpdateListener. With a null strategy or missing fields, the version reads
 * "Vnull" and the size text is left empty.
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
import com.galnotia.master.databinding.DialogUpdateAppBinding
import com.galnotia.master.utils.ClickUtils
import com.tencent.upgrade.bean.UpgradeStrategy
import java.math.RoundingMode
import java.text.DecimalFormat

class UpdateAppDialog(activity: Activity, upgradeStrategy: UpgradeStrategy?) {
    private var binding: DialogUpdateAppBinding? = null
    private var dialog: Dialog? = null
    private lateinit var activity: Activity
    /**
     * This must be set before Update is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateListener: (() -> Unit)

    init {
        this.activity = activity
        val layoutInflater: LayoutInflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_update_app, null, false)
        dialog = Dialog(activity, R.style.shadow_dialog)
        dialog?.setContentView(binding?.root!!)

        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        val attr = window?.attributes
        attr?.width = activity.resources.getDimension(R.dimen.dp_80).toInt()
        attr?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attr
        dialog?.setCanceledOnTouchOutside(false)

        val apkBasicInfo = upgradeStrategy?.apkBasicInfo
        binding?.tvVersion?.text = "V" + apkBasicInfo?.versionName
        // Dividing the byte count by 1024 * 1024 gives megabytes as a Double; for example,
        // 15,728,640 bytes gives 15.0.
        val d = apkBasicInfo?.apkSize?.div(1024 * 1024.0)
        val df = DecimalFormat("0.##")
        // With FLOOR and the pattern 0.##, the size is cut to at most two decimals and trailing
        // zeros are dropped: 15.678 shows as "15.67MB" and 15.0 as "15MB".
        df.roundingMode = RoundingMode.FLOOR
        binding?.tvSize?.text = d?.let { df.format(it) + "MB" }

        binding?.tvDescription?.text = upgradeStrategy?.clientInfo?.description

        binding?.ivClose?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                dismissDialog()
            })
        }
        binding?.tvUpdate?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                // Dismissing first clears the reference, so the callback runs after the dialog is
                // already gone.
                dismissDialog()
                updateListener()
            })
        }

        dialog?.show()
    }

    /**
     * Nulling the reference makes repeated calls, such as Close after Update, do nothing.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun setUpdateListener(block: () -> Unit) {
        updateListener = block
    }
}
