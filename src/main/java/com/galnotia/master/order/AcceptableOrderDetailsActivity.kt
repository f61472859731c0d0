/*
 * Shows the details of an order that the worker may grab, and runs the checks and the call that
 * try to accept it. onCreate reads the "orderType" and "orderNum" extras into the shared
 * OrderDetailsViewModel, wires the title, the accept button and the adapters, then asks for the
 * details with fetchByType(0). Everything the view model returns comes back through the LiveData
 * observers in initViewObservable, which render the page. Accepting goes through tryAcceptOrder,
 * which either opens a blocking dialog or calls checkByType. Its result returns through
 * takenOrderNum or acceptSuccess, and both are broadcast on LiveDataBus.
 */
package com.galnotia.master.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.PhotoActivity
import com.galnotia.master.R
import com.galnotia.master.adapter.AddressAdapter
import com.galnotia.master.adapter.DemandAdapter
import com.galnotia.master.adapter.OrderDetailsPictureAdapter
import com.galnotia.master.adapter.PriceDetailsAdapter
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.DemandBean
import com.galnotia.master.bean.OrderDetailsBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityOrderDetailsBinding
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.JsonUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.gyf.immersionbar.ImmersionBar

class AcceptableOrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel>() {
    /**
     * Assigned only in initViewObservable by casting the base viewModel, so that method must run
     * before onCreate reads this field after super.onCreate.
     */
    lateinit var orderDetailsViewModel: OrderDetailsViewModel
    lateinit var priceDetailsAdapter: PriceDetailsAdapter
    lateinit var demandAdapter: DemandAdapter
    lateinit var pictureAdapter: OrderDetailsPictureAdapter
    /**
     * Set only by the orderDetails observer; the takenOrderNum and acceptSuccess observers read
     * its orderNum, so they depend on details having arrived first.
     */
    lateinit var orderDetailsBean: OrderDetailsBean
    /**
     * Rebuilt on every showCannotAcceptDialog call, so onDialogAction always dismisses the most
     * recently shown dialog.
     */
    private lateinit var cannotAcceptableDialog: CustomDialog

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_details
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 37
    }

    override fun initParam(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor(R.color.statusBarColor)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    /**
     * The status bar is configured before super.onCreate, so it is already in place when the base
     * class sets up the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(true, R.color.statusBarColor)
        immersionBar.init()
        super.onCreate(savedInstanceState)
        // Missing extra defaults to 0; only type 2 changes behaviour here, hiding the accept
        // button for view-only orders.
        val orderType = intent.getIntExtra("orderType", 0)
        val orderNum = intent.getStringExtra("orderNum")
        orderDetailsViewModel.orderType = orderType
        orderDetailsViewModel.acceptOrderNum = orderNum.toString()
        binding?.titleLayout?.titleText?.text = "订单详情"
        binding?.titleLayout?.backIcon?.let {
            ClickUtils.setOnSingleClickListener(it) { view -> onBackClick(view) }
        }
        binding?.llHiddenInfo?.visibility = View.GONE
        if (orderDetailsViewModel.orderType == 2) {
            binding?.tvAccept?.visibility = View.GONE
        }

        binding?.tvAccept?.text = "立即加入抢单"
        // Kept non-cancelable while the details request from fetchByType(0) is in flight.
        LoadingDialog.showLoading(this, "加载中", false)
        orderDetailsViewModel.fetchByType(0)
        binding?.tvAccept?.let {
            ClickUtils.setOnSingleClickListener(it) { view -> onAcceptClick(view) }
        }

        binding?.rvPriceDetails?.layoutManager = LinearLayoutManager(this)
        priceDetailsAdapter = PriceDetailsAdapter(this)
        binding?.rvPriceDetails?.adapter = priceDetailsAdapter

        binding?.rvDemand?.layoutManager = LinearLayoutManager(this)
        demandAdapter = DemandAdapter(this)
        binding?.rvDemand?.adapter = demandAdapter

        // Pictures are laid out three per row.
        binding?.rvPicture?.layoutManager = GridLayoutManager(this, 3)
        pictureAdapter = OrderDetailsPictureAdapter(this)
        binding?.rvPicture?.adapter = pictureAdapter
        // A tap passes the whole picture list plus the tapped index, so PhotoActivity can open on
        // that image and page through the rest.
        pictureAdapter.setItemClickListener { position, picList ->
            val intent = Intent(this, PhotoActivity::class.java)
            intent.putStringArrayListExtra("picList", picList)
            intent.putExtra("currentPosition", position)
            startActivity(intent)
        }
    }

    /**
     * Checks run in a fixed order: certification, then membership, then work type. Only a user
     * passing all three reaches checkByType. Example: a certified, purchased member whose cached
     * haveWorkType is ["A"] and order type "A" sees the loading dialog and checkByType; with order
     * type "B" they get dialog type 2.
     */
    private fun tryAcceptOrder() {
        val userInfo = PreferenceCache.getInstance(this@AcceptableOrderDetailsActivity)
            .getObject("userInfo", UserInfoBean::class.java)
        val haveWorkType = PreferenceCache.getInstance(this@AcceptableOrderDetailsActivity).getStringList("haveWorkType")
        orderDetailsViewModel.apply {
            // A missing cached userInfo yields null here, which is not true, so it is treated as
            // uncertified.
            if (userInfo?.certificationStatus != true){
                showCannotAcceptDialog("你的认证资料尚未上传，无法接单", 0)
                return
            } else if (userInfo?.memberStatus != "PURCHASED"){
                showCannotAcceptDialog("接单前，请开通会员，否则无法接单", 1)
                return
            } else {
                val orderBean = orderDetails.value
                // A null or empty work type cache leads to the same type 2 dialog as a
                // non-matching type.
                if (haveWorkType.isNullOrEmpty()){
                    val workTypes = PreferenceCache.getInstance(this@AcceptableOrderDetailsActivity).getWorkTypeList("workTypeCache")
                    showCannotAcceptDialog("请认证" + WorkTypeLookup.getWorkTypeName(orderBean?.orderType!!, workTypes) + "工种，开始接单", 2)
                    return
                } else {
                    // Plain list membership; a null orderType is never in the list, so it falls to
                    // the else branch.
                    if (orderBean?.orderType in haveWorkType){
                        LoadingDialog.showLoading(this@AcceptableOrderDetailsActivity, "抢单中", false)
                        checkByType()
                    } else {
                        val workTypes = PreferenceCache.getInstance(this@AcceptableOrderDetailsActivity).getWorkTypeList("workTypeCache")
                        showCannotAcceptDialog("请认证" + WorkTypeLookup.getWorkTypeName(orderBean?.orderType!!, workTypes) + "工种，开始接单", 2)
                        return
                    }
                }
            }
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }
    private fun onAcceptClick(view: View) {
        tryAcceptOrder()
    }

    /**
     * type picks both the confirm label here and the target screen in onDialogAction; values other
     * than 0–2 get an empty label and no navigation.
     */
    private fun showCannotAcceptDialog(content: String, type: Int) {
        val renewal = when(type){
            0 -> "去完善"
            1 -> "去开通"
            2 -> "去认证"
            else -> ""
        }
        cannotAcceptableDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle(content)
            .setConfirmButton(renewal) {
                onDialogAction(type, it)
            }
            .create()
        cannotAcceptableDialog.show()
    }

    /**
     * The dialog is dismissed before navigating, and this activity stays open underneath, so the
     * user returns to the order after fixing the requirement.
     */
    private fun onDialogAction(type: Int, view: View) {
        cannotAcceptableDialog.dismiss()
        when (type) {
            0 -> startActivity(Intent(this@AcceptableOrderDetailsActivity, DataAuthenticationActivity::class.java))
            1 -> startActivity(Intent(this@AcceptableOrderDetailsActivity, MemberCenterActivity::class.java))
            2 -> startActivity(Intent(this@AcceptableOrderDetailsActivity, AddWorkTypeActivity::class.java))
            else -> {

            }
        }
    }

    override fun initViewObservable() {
        orderDetailsViewModel = viewModel as OrderDetailsViewModel
        // A non-empty order number means the order was taken before this user could grab it. The
        // button is swapped for the taken label, and the order number is posted on
        // "orderCannotAccept" so other screens can react.
        orderDetailsViewModel.takenOrderNum.observe(this) {
            LoadingDialog.cancelLoading()
            if (it.isNotEmpty()) {
                binding?.tvAccept?.visibility = View.GONE
                binding?.tvOrderTaken?.visibility = View.VISIBLE
                binding?.tvOrderTaken?.text = "订单已被抢"
                LiveDataBus.getLiveData<String>("orderCannotAccept")
                    .value = orderDetailsBean.orderNum
            }
        }
        // On success the order number is posted on "acceptOrderSuccess". MyOrderDetailsActivity is
        // then opened for the same order, and this screen finishes so Back does not return to a
        // grab page.
        orderDetailsViewModel.acceptSuccess.observe(this) {
            if (it) {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(this@AcceptableOrderDetailsActivity, "抢单成功")
                LiveDataBus.getLiveData<String>("acceptOrderSuccess").value = orderDetailsBean.orderNum
                val intent = Intent(this, MyOrderDetailsActivity::class.java)
                intent.putExtra("orderNum", orderDetailsBean.orderNum)
                startActivity(intent)
                finish()
            }
        }
        orderDetailsViewModel.orderDetails.observe(this) {
            orderDetailsBean = it
            // View-only orders (type 2) hide both the button and the label; otherwise only status
            // "CREATED" shows the accept button, and any other status shows the taken label.
            if (orderDetailsViewModel.orderType == 2) {
                binding?.tvAccept?.visibility = View.GONE
                binding?.tvOrderTaken?.visibility = View.GONE
            } else {
                if (orderDetailsBean.orderStatus == "CREATED") {
                    binding?.tvAccept?.visibility = View.VISIBLE
                    binding?.tvOrderTaken?.visibility = View.GONE
                } else {
                    binding?.tvAccept?.visibility = View.GONE
                    binding?.tvOrderTaken?.visibility = View.VISIBLE
                    binding?.tvOrderTaken?.text = "订单已被抢"
                }
            }
            val workTypes = PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")
            binding?.tvOrderType?.text = WorkTypeLookup.getWorkTypeName(orderDetailsBean.orderType, workTypes) + "订单"
            binding?.tvCreateTime?.text = it.createTime
            binding?.tvDistance?.text = it.distance
            // Tags start with the employment type name; the specification name is appended after
            // two spaces only when a specification is present.
            var tags = ""
            tags += WorkTypeLookup.getEmploymentTypeName(orderDetailsBean.orderType, orderDetailsBean.employmentType, workTypes)
            if (!orderDetailsBean.specification.isNullOrEmpty()) {
                tags += "  " + WorkTypeLookup.getSpecificationName(orderDetailsBean.orderType, orderDetailsBean.employmentType, orderDetailsBean.specification, workTypes)
            }
            binding?.tvTags?.text = tags
            // A fresh AddressAdapter is built on every details emission, replacing the previous
            // one.
            binding?.rvAddress?.layoutManager = LinearLayoutManager(this)
            val addressAdapter = AddressAdapter(this)
            binding?.rvAddress?.adapter = addressAdapter
            addressAdapter.setAddresses(orderDetailsBean.address)
            addressAdapter.setOnItemClickListener {
            }
            binding?.tvOrderAmount?.text = "￥" + NumberUtils.toIntIfWhole(orderDetailsBean.orderAmount.toDouble())
            // The arrow appears only when there is a breakdown to expand; the panel itself is
            // toggled by the checked observer.
            if (!it.amountDetails.isNullOrEmpty()) {
                priceDetailsAdapter.setDetails(it.amountDetails)
                binding?.ivPriceDetailsArrow?.visibility = View.VISIBLE
            } else {
                binding?.ivPriceDetailsArrow?.visibility = View.GONE
            }
            if (!it.orderDetails.remark.isNullOrEmpty()) {
                binding?.tvRemark?.text = it.orderDetails.remark
            } else {
                binding?.tvRemark?.text = "无"
            }
            // Demand rows always begin with the order number; service time follows only when
            // workHours is non-empty.
            val list = ArrayList<DemandBean>()
            list.add(DemandBean("订单编号", orderDetailsBean.orderNum))
            if (!orderDetailsBean.workHours.isNullOrEmpty()) {
                list.add(DemandBean("服务时间", orderDetailsBean.workHours))
            }
            // content is JSON parsed into a map; the casts below assume JSON numbers arrive as
            // Double and the flag as Boolean.
            if (!it.orderDetails.content.isNullOrEmpty()) {
                val details = JsonUtils.fromJsonToMap(it.orderDetails.content)
                var str = ""
                // Weight, volume and count are joined into one cargo string, with the separator
                // only between parts already present. Example: keys for weight and count only give
                // the weight part, the separator, then the count part, skipping volume.
                if (details.containsKey("weightInputValue")) {
                    str += NumberUtils.toIntIfWhole(details["weightInputValue"] as Double)
                    str += "吨"
                }
                if (details.containsKey("volumeInputValue")) {
                    if (str.isEmpty()) {
                        str += NumberUtils.toIntIfWhole(details["volumeInputValue"] as Double)
                        str += "方"
                    } else {
                        str += "、"
                        str += NumberUtils.toIntIfWhole(details["volumeInputValue"] as Double)
                        str += "方"
                    }
                }
                if (details.containsKey("priceInputValue")) {
                    if (str.isEmpty()) {
                        str += NumberUtils.toIntIfWhole(details["priceInputValue"] as Double)
                        str += "件"
                    } else {
                        str += "、"
                        str += NumberUtils.toIntIfWhole(details["priceInputValue"] as Double)
                        str += "件"
                    }
                }
                if (str.isNotEmpty()) {
                    list.add(DemandBean("货物信息", str))
                }
                if (details["driver"] != null) {
                    // The vehicle count is truncated to a whole number with toInt before the unit
                    // is appended.
                    list.add(DemandBean("用车数量", (details["driver"] as Double).toInt().toString() + "辆"))
                }
                // A row appears only when the key has a non-null value; its Boolean picks between
                // the two answers.
                if (details["gelclothFlag"] != null) {
                    if (details["gelclothFlag"] as Boolean) {
                        list.add(DemandBean("加盖篷布", "是"))
                    } else {
                        list.add(DemandBean("加盖篷布", "否"))
                    }
                }
                if (details.containsKey("condition")) {
                    // Only the "YPT" and "KH" codes add a site-condition row; any other value adds
                    // nothing.
                    when (details["condition"]) {
                        "YPT" -> {
                            list.add(DemandBean("场地条件", "有平台"))
                        }
                        "KH" -> {
                            list.add(DemandBean("场地条件", "需要抗货"))
                        }
                    }
                }
                if (!orderDetailsBean.pricingModelType.isNullOrEmpty()) {
                    // Any pricing model other than "PLATFORM" is shown as user-estimated.
                    if (orderDetailsBean.pricingModelType == "PLATFORM") {
                        list.add(DemandBean("收费模式", "平台估价"))
                    } else {
                        list.add(DemandBean("收费模式", "用户估价"))
                    }
                }
                // The picture section is shown only for a non-empty file list and is not hidden
                // again by this observer.
                val pictureList = details["fileList"] as ArrayList<String>?
                if (!pictureList.isNullOrEmpty()) {
                    binding?.llPictures?.visibility = View.VISIBLE
                    pictureAdapter.setPictures(pictureList)
                }
            }
            // Runs even when content is empty, leaving just the order number and optional service
            // time rows.
            demandAdapter.setDemands(list)
        }
        // checked drives the expandable price breakdown, keeping the panel visibility and the
        // arrow direction in step.
        orderDetailsViewModel.checked.observe(this) {
            if (it) {
                binding?.llPriceDetails?.visibility = View.VISIBLE
                binding?.ivPriceDetailsArrow?.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding?.llPriceDetails?.visibility = View.GONE
                binding?.ivPriceDetailsArrow?.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }
}
