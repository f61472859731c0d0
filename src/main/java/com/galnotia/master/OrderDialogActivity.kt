/*
 * Shows an incoming order notification as a centred dialog over this activity, filled from the
 * OrderBean passed as the "data" extra. Touching outside the dialog does not close it. onCreate
 * reads the bean and then builds the dialog. The bean's orderType decides whether the gender and
 * age rows appear, which detail screen the confirm button opens, and which refresh key the close
 * button posts on LiveDataBus. When workHours is present it is parsed to a target time, and a
 * CountDownTimer updates the day, hour, minute and second labels each second until then, after
 * which an ended message replaces them. Any dismissal of the dialog finishes the activity, and
 * onDestroy cancels the timer and detaches that listener before dismissing.
 */
package com.galnotia.master

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.OrderNotificationBean.OrderBean
import com.galnotia.master.databinding.ActivityOrderDialogBinding
import com.galnotia.master.databinding.DialogOrderBinding
import com.galnotia.master.order.AcceptableOrderDetailsActivity
import com.galnotia.master.order.OddJobOrderDetailsActivity
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.TimeUtils
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click

class OrderDialogActivity :BaseActivity<ActivityOrderDialogBinding,OrderDialogViewModel>() {

    private lateinit var dialog: Dialog //自定义对话框
    lateinit var bindingDialog: DialogOrderBinding // 自定义对话框布局
    /**
     * Set in onCreate before showOrderDialog runs, and every read in this class depends on that
     * order.
     */
    private lateinit var bean: OrderBean // 订单消息实体
    /**
     * Assigned only when startCountdown finds a future target, so an empty workHours or a past
     * target leaves it unset and onDestroy must check isInitialized.
     */
    lateinit var countDownTimer: CountDownTimer // 倒计时
    private lateinit var orderDialogViewModel: OrderDialogViewModel

    /**
     * Binds all views before show, starts the countdown after show, and attaches the dismiss
     * listener last.
     */
    private fun showOrderDialog() {
        val inflater = LayoutInflater.from(this)
        bindingDialog = DataBindingUtil.inflate(inflater, R.layout.dialog_order, null, false)

        // 创建Dialog
        dialog = Dialog(this).apply {
            setContentView(bindingDialog.root)
            window?.apply {
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(R.color.transparent)
                // 宽度取尺寸资源，高度自适应
                attributes = attributes.apply {
                    width = resources.getDimension(R.dimen.x350).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            setCanceledOnTouchOutside(false) // 不允许点击外部关闭
        }

        val workTypeCache = PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")//整理完的工种数据
        bindingDialog.tvMarqueeService.text = "找" + WorkTypeLookup.getWorkTypeName(bean.orderType, workTypeCache)
        bindingDialog.tvSalary.text = "￥" + NumberUtils.toIntIfWhole(bean.orderAmount)
        bindingDialog.tvType.text = WorkTypeLookup.getEmploymentTypeName(bean.orderType, bean.employmentType, workTypeCache)
        // Only the exact value TEMPORARY_WORKERS counts as odd-job; any other value, null
        // included, takes the general branch here and in both click handlers.
        val orderType = bean.orderType == "TEMPORARY_WORKERS"//零工
        if (orderType) {
            bindingDialog.llSex.visibility = View.VISIBLE
            bindingDialog.tvRequirement.text = bean.gender//性别
            if (!bean.ags.isNullOrEmpty()) {
                // Shows the first two entries as a range, e.g. [18, 45] gives "18-45"; a single entry shows alone.
                bindingDialog.tvAgeRequirement.text = if (bean.ags.size == 1) bean.ags[0] else bean.ags[0]+"-"+bean.ags[1]//年龄
            }
        } else {
            bindingDialog.llSex.visibility = View.GONE
        }

        bindingDialog.tvTime.text = bean.dateTime
        // 设置地址（详细地址为列表，取第一个，如果详细地址为空则显示"暂无地址"）
        val detailedAddresses = bean.detailedAddress
        if (!detailedAddresses.isNullOrEmpty()) {
            bindingDialog.tvAddress.text = detailedAddresses[0]
        } else {
            bindingDialog.tvAddress.text = "暂无地址"
        }

        // 设置点击事件：取消抢单，结束页面
        bindingDialog.ibClose.setOnClickListener {
            // Dismissing also fires the dismiss listener attached below, which calls finish(). The
            // key posted next follows the order type, so observers of the matching list key are
            // notified.
            dialog.dismiss()
            if (bean.orderType == "TEMPORARY_WORKERS") {
                LiveDataBus.getLiveData<String>("refreshOddJobOrderList").value = "refreshOddJobOrderList"
            } else {
                LiveDataBus.getLiveData<String>("refreshAcceptOrderList").value = "refreshAcceptOrderList"
            }
            finish()
        }

        // 设置点击事件：立即抢单，跳转到订单详情页面
        bindingDialog.tvOrderConfirm.click({
            dialog.dismiss()
            // Odd-job orders pass the number under releaseNum with orderType 1, while the others
            // pass it under orderNum with orderType 0.
            if (bean.orderType == "TEMPORARY_WORKERS") {
                val acceptOrderIntent = Intent(this, OddJobOrderDetailsActivity::class.java)
                acceptOrderIntent.putExtra("orderType", 1)//0:普工,1:零工
                acceptOrderIntent.putExtra("releaseNum", bean.orderNum)
                startActivity(acceptOrderIntent)
            } else {
                val acceptOrderIntent = Intent(this, AcceptableOrderDetailsActivity::class.java)
                acceptOrderIntent.putExtra("orderType", 0)//0:普工,1:零工
                acceptOrderIntent.putExtra("orderNum", bean.orderNum)
                startActivity(acceptOrderIntent)
            }
            finish()
        })

        // 显示Dialog
        dialog.show()
        // A null or empty workHours skips the countdown and shows the no-service-time text;
        // otherwise the string is parsed to a target time in milliseconds.
        if (bean.workHours.isNullOrEmpty()) {
            bindingDialog.llCountdown.visibility = View.GONE
            bindingDialog.tvRobOver.text = "暂无服务时间"
            bindingDialog.tvRobOver.visibility =
                View.VISIBLE
        } else {
            startCountdown(TimeUtils.getTimeFromDateString(bean.workHours))
        }

        // Registered after show, so any later dismissal, including those from the close and
        // confirm handlers, ends the activity.
        dialog.setOnDismissListener {
            finish()
        }
    }

    /**
     * Splits the remaining time into two-digit fields, showing the day field only above exactly 24
     * hours, so 24 hours left shows 24 in the hour field with no day. For example, 90,061,000 ms
     * gives 1 day, leaving 3,661,000 ms, which shows 01 h 01 m 01 s.
     */
    private fun showRemainingTime(millisUntilFinished: Long) {
        var remainingMillis = millisUntilFinished
        val days: Long
        if (remainingMillis > 24 * 60 * 60 * 1000) {
            days = remainingMillis / 1000 / 3600 / 24
            bindingDialog.dayLabelTextView.visibility = View.VISIBLE
            bindingDialog.dayUnitTextView.visibility =
                View.VISIBLE
            remainingMillis -= (days * 1000 * 60 * 60 * 24)
        } else {
            days = 0
            bindingDialog.dayLabelTextView.visibility = View.GONE
            bindingDialog.dayUnitTextView.visibility =
                View.GONE
        }

        // 计算各个时间部分
        val seconds = remainingMillis / 1000
        val hours = seconds / 3600
        val minutes = (seconds / 60) % 60
        val remainingSeconds = seconds % 60

        // 更新显示
        bindingDialog.dayLabelTextView.text = String.Companion.format("%02d", days)
        bindingDialog.hourLabelTextView.text = String.Companion.format("%02d", hours)
        bindingDialog.minuteLabelTextView.text = String.Companion.format("%02d", minutes)
        bindingDialog.secondLabelTextView.text = String.Companion.format("%02d", remainingSeconds)
    }

    /**
     * Treats the argument as an absolute epoch time rather than a duration and compares it with
     * the clock. A target at or before now shows the ended text and creates no timer; otherwise a
     * timer runs for the difference and ticks every 1000 ms.
     */
    fun startCountdown(millisUntilFinished: Long) {
        // 目标时间
        val targetTimeMillis: Long = millisUntilFinished
        val currentTimeMillis: Long = System.currentTimeMillis()

        if (currentTimeMillis >= targetTimeMillis) {
            bindingDialog.llCountdown.visibility = View.GONE
            bindingDialog.tvRobOver.text = "抢单已结束"
            bindingDialog.tvRobOver.visibility =
                View.VISIBLE
            return
        } else {
            val differenceMillis = targetTimeMillis - currentTimeMillis
            bindingDialog.llCountdown.visibility = View.VISIBLE
            bindingDialog.tvRobOver.visibility = View.GONE
            countDownTimer = object : CountDownTimer(differenceMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    showRemainingTime(millisUntilFinished)
                }

                // Runs once the difference has elapsed and replaces the digits with the same ended
                // text used for a past target.
                override fun onFinish() {
                    // 自定义结束文本
                    bindingDialog.llCountdown.visibility = View.GONE
                    bindingDialog.tvRobOver.text = "抢单已结束"
                    bindingDialog.tvRobOver.visibility =
                        View.VISIBLE
                    countDownTimer.cancel()
                }
            }
            countDownTimer.start()
        }
    }

    /**
     * Hands this activity to the view model, which keeps it in a nullable field.
     */
    override fun initViewObservable() {
        orderDialogViewModel = viewModel as OrderDialogViewModel
        orderDialogViewModel.setActivity(this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_dialog
    }

    override fun initVariableId(): Int {
        return 38
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the data extra is missing or is not an OrderBean, and bean must be
        // set before showOrderDialog reads it.
        bean = intent.getSerializableExtra("data") as OrderBean
        showOrderDialog()
    }

    /**
     * Cancelling the timer stops ticks from writing to the dialog after destroy. Clearing the
     * dismiss listener first keeps dismiss from calling finish() again while the activity is
     * already being destroyed.
     */
    override fun onDestroy() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
        super.onDestroy()
    }
}
