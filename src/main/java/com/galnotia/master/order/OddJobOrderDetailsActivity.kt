/*
 * Shows one odd-job order's details and lets the user sign up for it. onCreate copies orderType
 * and releaseNum from the intent into the view model, requests the details and sets up the list
 * adapters. Results then come back through the view model's LiveData: oddJobOrderDetails fills the
 * screen, signUpResult either retries or opens the new order and closes this screen, and
 * closedOrderNum marks sign-up as ended. The sign-up button first checks cached certification,
 * membership and work types, and a failed check shows a dialog that leads to the matching screen.
 * orderDetailsBean is set only when details arrive, and the sign-up callbacks read it, so details
 * must load first.
 */
package com.galnotia.master.order

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.PhotoActivity
import com.galnotia.master.R
import com.galnotia.master.adapter.DemandAdapter
import com.galnotia.master.adapter.OddJobAddressAdapter
import com.galnotia.master.adapter.OrderDetailsPictureAdapter
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.DemandBean
import com.galnotia.master.bean.OddJobOrderDetailsBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityOrderDetailsBinding
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.utils.JsonUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.gyf.immersionbar.ImmersionBar

/**
 * 零工订单详情页
 */
class OddJobOrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel>() {

    /**
     * Assigned only in initViewObservable, so any use before that call throws as an uninitialized
     * lateinit.
     */
    lateinit var orderDetailsViewModel: OrderDetailsViewModel //数据处理
    lateinit var demandAdapter: DemandAdapter //需求信息适配器
    lateinit var pictureAdapter: OrderDetailsPictureAdapter //图片适配器
    /**
     * Set only by onOrderDetailsLoaded, and read later by the sign-up callbacks and by
     * retrySignUp.
     */
    lateinit var orderDetailsBean: OddJobOrderDetailsBean //订单详情响应数据
    /**
     * Built again on each call to showCannotAcceptableDialog and dismissed in
     * onCannotAcceptableAction before it navigates.
     */
    private lateinit var cannotAcceptableDialog: CustomDialog //无法接单的提示对话框

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_details
    }

    override fun initVariableId(): Int = 37

    override fun initParam(savedInstanceState: Bundle?) {
        //设置状态栏
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initViewObservable() {
        // The generic viewModel is cast once here, and every observer below goes through this
        // field.
        orderDetailsViewModel = viewModel as OrderDetailsViewModel
        //订单关闭result
        orderDetailsViewModel.closedOrderNum.observe(this) {
            onSignUpEnded(it)
        }
        //报名result
        orderDetailsViewModel.signUpResult.observe(this) {
            onSignUpResult(it)
        }
        //获取零工订单详情result
        orderDetailsViewModel.oddJobOrderDetails.observe(this) { oddJobOrderDetailsBean ->
            onOrderDetailsLoaded(oddJobOrderDetailsBean)
        }
        //展开或收起
        orderDetailsViewModel.checked.observe(this) { state ->
            onExpandStateChanged(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置状态栏
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true, R.color.white)
            .init()
        // The two extras are read after super.onCreate; orderType falls back to 1, and a missing
        // releaseNum becomes the text "null" through toString.
        super.onCreate(savedInstanceState)
        //调用viewModel更新当前orderType
        orderDetailsViewModel.orderType = intent.getIntExtra("orderType", 1)
        //调用viewModel更新当前零工订单编号
        orderDetailsViewModel.oddJobOrderNum = intent.getStringExtra("releaseNum").toString()
        //设置标题
        binding?.titleLayout?.titleText?.text = "订单详情"
        //返回按钮
        binding?.titleLayout?.backIcon?.click({
            onBackClicked(it)
        })
        //报名按钮
        binding?.llHiddenInfo?.visibility = View.VISIBLE
        // The button label is set before details arrive; onOrderDetailsLoaded later shows or hides
        // the button by release status.
        binding?.tvAccept?.text = "立即报名"
        //重新获取订单详情
        LoadingDialog.showLoading(this, "加载中", false)
        // The result comes back through the oddJobOrderDetails observer, which calls
        // onOrderDetailsLoaded.
        orderDetailsViewModel.fetchByType(1)
        binding?.tvAccept?.click({
            onSignUpClicked(it)
        })
        //需求信息
        binding?.rvDemand?.layoutManager = LinearLayoutManager(this)
        demandAdapter = DemandAdapter(this)
        binding?.rvDemand?.adapter = demandAdapter
        //图片
        binding?.rvPicture?.layoutManager = GridLayoutManager(this, 3)
        // Pictures are shown in a three-column grid.
        pictureAdapter = OrderDetailsPictureAdapter(this)
        binding?.rvPicture?.adapter = pictureAdapter
        // PhotoActivity gets the whole list plus the tapped index, so the viewer opens on the
        // picture that was tapped.
        pictureAdapter.setItemClickListener { pos, pictureList ->
            val photoIntent = Intent(this@OddJobOrderDetailsActivity, PhotoActivity::class.java)
            photoIntent.putStringArrayListExtra("picList", pictureList)
            photoIntent.putExtra("currentPosition", pos)
            startActivity(photoIntent)
        }
    }

    /**
     * 监听报名结束的数据
     */
    private fun onSignUpEnded(orderNum: String) {
        // An empty string is ignored. Any non-empty value switches to the ended label, and the bus
        // gets this screen's releaseNum, not the received value.
        if (orderNum.isNotEmpty()) {
            binding?.tvAccept?.visibility = View.GONE
            binding?.tvOrderTaken?.visibility = View.VISIBLE
            binding?.tvOrderTaken?.text = "报名结束"
            LiveDataBus.getLiveData<String>("signUpEnd").value = orderDetailsBean.releaseNum
        }
    }

    /**
     * 监听报名的响应数据
     */
    private fun onSignUpResult(orderNum: String) {
        if (orderNum.isNotEmpty()) {
            // "RETRY" is a sentinel: sign-up is sent again after 1000 ms with the loading dialog
            // still open. Any other non-empty value is taken as the new order number.
            if (orderNum == "RETRY") {
                // The no-argument Handler uses the current thread's looper; LiveData observers run
                // on the main thread, so the retry is posted there.
                Handler().postDelayed({
                    retrySignUp()
                }, 1000)
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(this, "报名成功")
                // Listeners get the release number, while the next screen gets the order number
                // returned by sign-up.
                LiveDataBus.getLiveData<String>("signUpSuccess").value = orderDetailsBean.releaseNum
                //进入报名后的订单页
                val myOrderDetailsIntent = Intent(this, MyOrderDetailsActivity::class.java)
                myOrderDetailsIntent.putExtra("orderNum", orderNum)
                startActivity(myOrderDetailsIntent)
                // Finishing means Back does not return to this sign-up page once it has succeeded.
                finish()
            }
        }
    }

    /**
     * 报名
     */
    private fun retrySignUp() {
        // A retry calls signUp directly with the loaded release number and skips the checks in
        // tryAcceptOrder and checkByType.
        orderDetailsViewModel.signUp(orderDetailsBean.releaseNum)
    }

    /**
     * 加载零工订单详情数据
     */
    private fun onOrderDetailsLoaded(oddJobOrderDetailsBean: OddJobOrderDetailsBean) {
        orderDetailsBean = oddJobOrderDetailsBean
        // RELEASE_ENDED, FULLY_BOOKED and CANCEL all hide the button and show the ended label.
        // IN_PROGRESS shows the button, and any other status leaves both views as they were.
        when (orderDetailsBean.releaseStatus) {
            "RELEASE_ENDED" -> {
                binding?.tvAccept?.visibility = View.GONE
                binding?.tvOrderTaken?.visibility = View.VISIBLE
                binding?.tvOrderTaken?.text = "报名结束"
            }
            "IN_PROGRESS" -> {
                binding?.tvAccept?.visibility = View.VISIBLE
                binding?.tvOrderTaken?.visibility = View.GONE
            }
            "FULLY_BOOKED" -> {
                binding?.tvAccept?.visibility = View.GONE
                binding?.tvOrderTaken?.visibility = View.VISIBLE
                binding?.tvOrderTaken?.text = "报名结束"
            }
            "CANCEL" -> {
                binding?.tvAccept?.visibility = View.GONE
                binding?.tvOrderTaken?.visibility = View.VISIBLE
                binding?.tvOrderTaken?.text = "报名结束"
            }
        }
        // 获取最新工种列表
        val currentWorkTypeList = PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")
        // 标题
        val title =
            WorkTypeLookup.getWorkTypeName(orderDetailsBean.orderType, currentWorkTypeList) + "订单"
        // The title is the work type name looked up in the cached list, followed by "订单".
        binding?.tvOrderType?.text = title
        //时间
        binding?.tvCreateTime?.text = orderDetailsBean.createTime
        //距离
        binding?.tvDistance?.text = orderDetailsBean.distance
        binding?.llTips?.visibility = View.GONE
        binding?.llHiddenInfo?.visibility = View.VISIBLE
        //工种分类
        val typeText = StringBuilder()
        // The tags show the employment type name, then two spaces and the specification name when
        // there is one, for example "A  B".
        typeText.append(
            WorkTypeLookup.getEmploymentTypeName(
                orderDetailsBean.orderType,
                orderDetailsBean.employmentType,
                currentWorkTypeList
            )
        )
        if (!orderDetailsBean.specification.isNullOrEmpty()) {
            typeText.append("  ").append(
                WorkTypeLookup.getSpecificationName(
                    orderDetailsBean.orderType,
                    orderDetailsBean.employmentType,
                    orderDetailsBean.specification,
                    currentWorkTypeList
                )
            )
        }
        binding?.tvTags?.text = typeText
        //地址
        binding?.rvAddress?.layoutManager = LinearLayoutManager(this)
        // The layout manager and adapter are created anew each time details are delivered.
        val orderDetailsAddressAdapter = OddJobAddressAdapter(this)
        binding?.rvAddress?.adapter = orderDetailsAddressAdapter
        val addressList: List<OddJobOrderDetailsBean.AddressResponse>? =
            oddJobOrderDetailsBean.addressResponseList
        // A null address list becomes an empty ArrayList, so the adapter always gets a list.
        orderDetailsAddressAdapter.setData(ArrayList(addressList.orEmpty()))
        // 地址项点击不做处理
        orderDetailsAddressAdapter.setItemClickListener { }
        //货币
        binding?.tvOrderAmount?.text =
            "￥" + NumberUtils.toIntIfWhole(oddJobOrderDetailsBean.orderAmount.toDouble())
        //写死
        binding?.llPriceDetails?.visibility = View.GONE
        // Price details start hidden with their arrow; onExpandStateChanged can show them again.
        binding?.ivPriceDetailsArrow?.visibility = View.GONE
        //数据初始化
        //描述
        val remark = orderDetailsBean.detailsResponse.remark
        // A null or empty remark shows "无".
        if (remark.isNullOrEmpty().not()) {
            binding?.tvRemark?.text = remark
        } else {
            binding?.tvRemark?.text = "无"
        }
        //数据
        val dataList = ArrayList<DemandBean>()
        //订单编号
        dataList.add(DemandBean("订单编号", orderDetailsBean.releaseNum))
        //服务时间
        if (orderDetailsBean.workHours.isNullOrEmpty().not()) {
            // The order number is always the first row; service time is added only when workHours
            // is non-empty.
            dataList.add(DemandBean("服务时间", orderDetailsBean.workHours))
        }
        //性别
        val content = orderDetailsBean.detailsResponse.content
        if (!content.isNullOrEmpty()) {
            // The JSON content is read as a map with the keys gender, ags, unit, inputValue and
            // fileList. Each cast below throws if the value has a different type.
            val orderMap = JsonUtils.fromJsonToMap(content)
            orderMap["gender"]?.let {
                binding?.tvGender?.text = it as String
            }
            val ageListObj = orderMap["ags"]
            if (ageListObj != null) {
                // An empty list shows "年龄不限". ["18"] shows "18", and ["18","45"] shows "18-45".
                // Items after the second are ignored.
                val ageList = ageListObj as ArrayList<String?>
                if (ageList.isEmpty()) {
                    binding?.tvAge?.text = "年龄不限"
                } else {
                    val startAge = ageList[0]
                    val ageText = if (ageList.size == 1) "$startAge" else "$startAge-${ageList[1]}"
                    binding?.tvAge?.text = ageText
                }
            }
            val unit = orderMap["unit"] as String?
            if (!unit.isNullOrEmpty()) {
                val inputValueObj = orderMap["inputValue"]
                // inputValue must be a Double when a unit is present. toInt truncates, so 2.5 with
                // JT shows "2天", and units other than JT, JJ and JS add no row.
                val inputValue = inputValueObj as Double
                when (unit) {
                    "JT" -> dataList.add(DemandBean("货品信息", "${inputValue.toInt()}天"))
                    "JJ" -> dataList.add(DemandBean("货品信息", "${inputValue.toInt()}件"))
                    "JS" -> dataList.add(DemandBean("货品信息", "${inputValue.toInt()}小时"))
                }
            }
            //用工人数
            if (!orderDetailsBean.workersNum.isNullOrEmpty()) {
                // The worker-count and pricing rows are inside the content branch, so empty
                // content leaves them out.
                dataList.add(DemandBean("用工人数", orderDetailsBean.workersNum + "人"))
            }
            //收费模式
            if (!orderDetailsBean.pricingModelType.isNullOrEmpty()) {
                // Any non-empty value other than PLATFORM shows "用户估价".
                if (orderDetailsBean.pricingModelType == "PLATFORM") {
                    dataList.add(DemandBean("收费模式", "平台估价"))
                } else {
                    dataList.add(DemandBean("收费模式", "用户估价"))
                }
            }
            val fileList = orderMap["fileList"] as ArrayList<String>?
            if (!fileList.isNullOrEmpty()) {
                binding?.llPictures?.visibility = View.VISIBLE
                // The pictures section is only ever made visible here and is not hidden again on a
                // later load.
                pictureAdapter.setPictures(fileList)
            }
        }
        // Replaces the rows in this order: order number, service time, goods, worker count,
        // pricing mode.
        demandAdapter.setDemands(dataList)
    }

    /**
     * 展开或收起
     */
    private fun onExpandStateChanged(isExpanded: Boolean) {
        // Switches the price details between shown and hidden and swaps the arrow icon to match.
        if (isExpanded) {
            binding?.llPriceDetails?.visibility = View.VISIBLE
            binding?.ivPriceDetailsArrow?.setImageResource(R.mipmap.ic_collapse)
        } else {
            binding?.llPriceDetails?.visibility = View.GONE
            binding?.ivPriceDetailsArrow?.setImageResource(R.mipmap.ic_expand)
        }
    }

    /**
     * 返回
     */
    private fun onBackClicked(it: View) {
        // Back simply closes the screen.
        finish()
    }

    /**
     * 接单
     */
    private fun onSignUpClicked(it: View) {
        tryAcceptOrder()
    }

    /**
     * 无法接单提示弹框的按钮点击
     */
    private fun onCannotAcceptableAction(actionType: Int, view: View?) {
        // Actions 0, 1 and 2 match the codes passed to showCannotAcceptableDialog: certification,
        // membership and work type.
        cannotAcceptableDialog.dismiss()
        when (actionType) {
            0 -> startActivity(Intent(this, DataAuthenticationActivity::class.java))
            1 -> startActivity(Intent(this, MemberCenterActivity::class.java))
            2 -> startActivity(Intent(this, AddWorkTypeActivity::class.java))
        }
    }

    /**
     * 尝试接单,用户是否有接单的资格
     */
    private fun tryAcceptOrder() {
        // The checks run in order (certification, then membership, then work type); the first one
        // that fails shows its dialog and returns.
        val preferenceCache = PreferenceCache.getInstance(this)
        val userInfoBean = preferenceCache.getObject("userInfo", UserInfoBean::class.java)
        val haveWorkTypeList = preferenceCache.getStringList("haveWorkType")
        // Missing user info counts as not certified.
        if (userInfoBean?.certificationStatus != true) {
            showCannotAcceptableDialog("你的认证资料尚未上传，无法接单", 0)
            return
        }
        // A null memberStatus fails this check, because a null String compared with equals gives
        // false.
        if (userInfoBean?.memberStatus.equals("PURCHASED").not()) {
            showCannotAcceptableDialog("接单前，请开通会员，否则无法接单", 1)
            return
        }
        // 获取当前的 oddJobOrderDetailsBean
        val currentOrderDetails = orderDetailsViewModel.oddJobOrderDetails.value
        // 工种类别判断
        if (haveWorkTypeList.isNullOrEmpty()) {
            // The order type comes from the view model's current value, not from orderDetailsBean;
            // the !! throws if details have not loaded.
            val orderWorkTypeId = currentOrderDetails?.orderType
            val currentWorkTypeList = preferenceCache.getWorkTypeList("workTypeCache")
            val workTypeName = WorkTypeLookup.getWorkTypeName(orderWorkTypeId!!, currentWorkTypeList)
            showCannotAcceptableDialog("请认证${workTypeName}工种，开始接单", 2)
            return
        } else if (haveWorkTypeList.contains(currentOrderDetails?.orderType).not()) {
            val orderWorkTypeId = currentOrderDetails?.orderType
            val currentWorkTypeList = preferenceCache.getWorkTypeList("workTypeCache")
            val workTypeName = WorkTypeLookup.getWorkTypeName(orderWorkTypeId!!, currentWorkTypeList)
            showCannotAcceptableDialog("请认证${workTypeName}工种，开始接单", 2)
            return
        }
        // The qualification check result comes back through signUpResult, which cancels this
        // loading dialog only on success.
        LoadingDialog.showLoading(this, "报名中", false)
        orderDetailsViewModel.checkByType()
    }

    /**
     * 弹框
     */
    private fun showCannotAcceptableDialog(message: String, actionType: Int) {
        // The button text follows the action code, and an unknown code gets an empty label.
        val buttonText = when (actionType) {
            0 -> "去完善"
            1 -> "去开通"
            2 -> "去认证"
            else -> ""
        }
        // A new dialog is built on each call, replacing the field, so onCannotAcceptableAction
        // dismisses the latest one.
        cannotAcceptableDialog =
            CustomDialog.CustomDialogBuilder(this).setTitle(message).setConfirmButton(buttonText) { view ->
                onCannotAcceptableAction(actionType, view)
            }.create()
        cannotAcceptableDialog.show()
    }
}
