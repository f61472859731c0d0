/*
 * Shows one order, loaded by the number passed in the intent. It fills in the status steps, the
 * requirement list, the pictures, the price and the map markers, and it moves the order through
 * its states from the main action button. Data arrives from MyOrderDetailsViewModel through the
 * orderDetailsData, outStatus and teamData LiveData, and from the LiveDataBus "orderStatus"
 * channel. Each status change writes orderStatus and calls updateStatusView, which redraws the
 * progress views for that state. Loading starts only from the location-permission flow that
 * onCreate begins. Calls and service completion pass through permission checks and dialogs, and
 * team orders bring clock-in photos back through onActivityResult before members are chosen.
 */
package com.galnotia.master.me.myorder

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.galnotia.master.PhotoActivity
import com.galnotia.master.R
import com.galnotia.master.adapter.DemandAdapter
import com.galnotia.master.adapter.OrderDetailsPictureAdapter
import com.galnotia.master.adapter.OrderLocationAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.DemandBean
import com.galnotia.master.bean.LatestAddPriceBean
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.chat.ChatActivity
import com.galnotia.master.databinding.ActivityMyOrderDetailsBinding
import com.galnotia.master.utils.JsonUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click
import com.galnotia.master.widget.AddPriceDialog
import com.galnotia.master.widget.ChoiceTeamMemberDialog
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.galnotia.master.widget.NavigationDialog
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import java.math.BigDecimal
import java.util.ArrayList

/**
 * The base class supplies binding and viewModel. initViewObservable casts viewModel to the
 * concrete type and hands this activity to it.
 */
class MyOrderDetailsActivity : BaseActivity<ActivityMyOrderDetailsBinding, MyOrderDetailsViewModel>(), AMap.OnMyLocationChangeListener {

    /**
     * Set in initViewObservable by casting the base viewModel. Every later view-model call goes
     * through this field, so nothing may use it before that method has run.
     */
    lateinit var myOrderDetailsViewModel: MyOrderDetailsViewModel
    /**
     * Read from the "orderNum" extra in onCreate. A missing extra becomes the text "null", because
     * toString() is called on the nullable result.
     */
    private lateinit var orderNum: String
    /**
     * lateinit and assigned only by the orderDetailsData observer, so any read before the first
     * load throws UninitializedPropertyAccessException. The status paths also write orderStatus
     * into it to keep the bean and the local field in step.
     */
    lateinit var orderDetailsBean: MyOrderDetailsBean
    private lateinit var orderLocationAdapter: OrderLocationAdapter
    lateinit var demandAdapter: DemandAdapter
    lateinit var pictureAdapter: OrderDetailsPictureAdapter
    /**
     * Last add-price record given to updateLatestPrice; it is null until that call.
     */
    private var latestAddPriceBean: LatestAddPriceBean? = null

    // 地图相关
    private var aMap: AMap? = null
    lateinit var myLocationStyle: MyLocationStyle

    /**
     * Created anew each time showConfirmCallDialog runs; its own button listeners dismiss it.
     */
    lateinit var confirmOrderDialog: CustomDialog
    /**
     * Shared by the start-service and complete-service dialogs; whichever was built last is the
     * one its listeners dismiss.
     */
    lateinit var serviceDialog: CustomDialog
    /**
     * Tracks whether o is shown; the d click flips it and swaps the arrow icon to match.
     */
    private var isDetailsExpanded: Boolean = false
    /**
     * Shared by both permission-reminder dialogs; only one of them is held at a time.
     */
    private lateinit var noPermissionDialog: CustomDialog

    /**
     * 打卡页面返回的图片
     */
    private var goodsPic: String = ""
    /**
     * goodsPic and workPic are filled from the 1002 clock-in result and passed to
     * completeTeamOrder once the team member choice is confirmed.
     */
    private var workPic: String = ""
    /**
     * Member list shown in ChoiceTeamMemberDialog with the current user first. It is cleared
     * before each refill, so repeated teamData emissions replace the list rather than append to
     * it.
     */
    private var masterTeamInfoDetails: ArrayList<MyTeamBean.MasterTeamInfoDetail> = arrayListOf()

    /**
     * 服务地址
     */
    private var orderLocationList = arrayListOf<MyOrderDetailsBean.Addres>()

    /**
     * 当前订单状态
     */
    private var orderStatus = ""

    /**
     * Receives status pushes from LiveDataBus, even from other screens. An empty string is
     * ignored. The status is written to both the bean and orderStatus before the views are
     * redrawn, so the bean must already be loaded when a push arrives.
     */
    private val statusObserver = Observer<String> { status ->
        if (status.isNotEmpty()) {
            orderDetailsBean.orderStatus = status
            orderStatus = status
            updateStatusView()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_order_details
    }

    override fun initVariableId(): Int {
        return 33
    }

    /**
     * Wires the view-model outputs. Each observer is tied to this activity's lifecycle, unlike
     * statusObserver.
     */
    override fun initViewObservable() {
        myOrderDetailsViewModel = viewModel as MyOrderDetailsViewModel
        myOrderDetailsViewModel.bindActivity(this@MyOrderDetailsActivity)
        // Each details load replaces the bean and status, asks the view model for the dependent
        // data, then rebinds every section.
        myOrderDetailsViewModel.orderDetailsData.observe(this@MyOrderDetailsActivity) {
            orderDetailsBean = it
            orderStatus = it.orderStatus
            // 设置当前订单详情
            myOrderDetailsViewModel.loadOtherData(orderDetailsBean)
            bindOrderDetails()
        }

        // Marks the order departed locally only when setOrderOut succeeded; on false nothing
        // changes.
        myOrderDetailsViewModel.outStatus.observe(this@MyOrderDetailsActivity) { isSuccess ->
            if (isSuccess) {
                CustomToast.showToast(this@MyOrderDetailsActivity, "已出发")
                orderDetailsBean.orderStatus = "DEPARTED"
                orderStatus = "DEPARTED"
                updateStatusView()
            }
        }

        // Runs after a team clock-in returns, through loadTeamDataList. It builds the member
        // picker for completing a team order.
        myOrderDetailsViewModel.teamData.observe(this@MyOrderDetailsActivity) {
            if (it != null) {
                // 将当前用户作为队长插入成员列表首位
                val userInfo = PreferenceCache.getInstance(this@MyOrderDetailsActivity)
                    .getObject("userInfo", UserInfoBean::class.java)
                // Builds the current user's leader entry from the cached "userInfo" plus the
                // team's leader id, phone and team id. The name is forced non-null, so a missing
                // cache entry throws here.
                val currentUserAsLeader = MyTeamBean.MasterTeamInfoDetail(
                    userInfo?.avatar,
                    it.teamLeaderId,
                    it.teamLeaderId,
                    userInfo?.name!!,
                    it.personal,
                    it.phoneNum,
                    "LEADER",
                    it.teamId
                )
                // Inserted at index 0 so the leader heads the list passed to the dialog.
                it.masterTeamInfoDetails.add(0, currentUserAsLeader)
                masterTeamInfoDetails.clear()
                masterTeamInfoDetails.addAll(it.masterTeamInfoDetails)
                // The confirm callback submits the team completion with the photos saved from the
                // 1002 result and the chosen participants.
                ChoiceTeamMemberDialog(
                    this@MyOrderDetailsActivity,
                    masterTeamInfoDetails,
                    orderNum
                ).setConfirmListener { participants ->
                    myOrderDetailsViewModel.completeTeamOrder(
                        orderDetailsBean.orderNum,
                        goodsPic,
                        workPic,
                        participants
                    )
                }
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // observeForever is not bound to the lifecycle, which is why onDestroy must remove the
        // same observer instance; without that, pushes would keep reaching a destroyed activity.
        LiveDataBus.getLiveData<String>("orderStatus").observeForever(statusObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result is only acted on for 1002, and any other result is only acted on for
        // 1003.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1002 -> {
                        // The clock-in screen returns both photo strings. A missing extra becomes
                        // "null" through toString(). The team list is loaded next, which opens the
                        // member picker.
                        goodsPic = data?.getStringExtra("goodsPic").toString()
                        workPic = data?.getStringExtra("workPic").toString()
                        myOrderDetailsViewModel.loadTeamDataList()
                    }
                }
            }
            else -> {
                when (requestCode) {
                    // Back from the app settings opened by showLocationPermissionDialog. The
                    // permission is requested again, and the subscriber ignores the granted flag,
                    // so the map and the details load either way.
                    1003 -> {
                        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe {
                                initMap()
                                myOrderDetailsViewModel.loadOrderDetails(orderNum)
                            }
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark status-bar text, applied before the views are set up.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        orderNum = intent.getStringExtra("orderNum").toString()
        binding?.a?.click { finish() }

        // Both u and t receive vertical lists for their adapters.
        binding?.u?.layoutManager = LinearLayoutManager(this)
        orderLocationAdapter = OrderLocationAdapter(this)
        binding?.u?.adapter = orderLocationAdapter

        binding?.t?.layoutManager = LinearLayoutManager(this)
        demandAdapter = DemandAdapter(this)
        binding?.t?.adapter = demandAdapter

        // v lays the order pictures out in a three-column grid.
        binding?.v?.layoutManager = GridLayoutManager(this, 3)
        pictureAdapter = OrderDetailsPictureAdapter(this)
        binding?.v?.adapter = pictureAdapter

        // The position indexes orderLocationList, which bindOrderDetails fills from the order's
        // addresses in the same order as the adapter.
        orderLocationAdapter.setSelectNavigationListener { position ->

            val addres: MyOrderDetailsBean.Addres = orderLocationList[position]
            NavigationDialog(
                this,
                addres
            )
        }

        // Toggles o between GONE and VISIBLE and swaps the icon to the matching fold or expand
        // image.
        binding?.d?.click {
            if (isDetailsExpanded) {
                isDetailsExpanded = false
                binding?.o?.visibility = View.GONE
                binding?.d?.setImageResource(R.drawable.icon_order_status_details_expand)
            } else {
                isDetailsExpanded = true
                binding?.o?.visibility = View.VISIBLE
                binding?.d?.setImageResource(R.drawable.icon_order_status_details_fold)
            }
        }

        // The main action button. What it does depends on orderStatus, and states not listed here
        // make the click do nothing.
        binding?.A?.click {
            when (orderStatus) {
                "DEPARTED" -> {
                    // When departed, the user must clock in before service starts, so the confirm
                    // button opens ClockInActivity with type START_SERVICE.
                    serviceDialog = CustomDialog.CustomDialogBuilder(this)
                        .setTitle("服务开始请先打卡")
                        .setCancelButton (
                            "取消",
                            listener = {
                                serviceDialog.dismiss()
                            }
                        )
                        .setConfirmButton(
                            "确定",
                            listener = {
                                serviceDialog.dismiss()
                                val intent2 = Intent(this, ClockInActivity::class.java)
                                intent2.putExtra("orderStatus", orderDetailsBean.orderStatus)
                                intent2.putExtra("orderNum", orderDetailsBean.orderNum)
                                intent2.putExtra("type", "START_SERVICE")
                                startActivity(intent2)
                            },
                        ).create()
                    serviceDialog.show()
                }
                "ORDER_ACCEPTED" -> {
                    // 拨打电话
                    if (orderDetailsBean.callMade == "0") {
                        // callMade "0" means the call has not been recorded yet, so the click
                        // records it first; on success onCallMadeChanged opens the dial dialog.
                        requestOrderAction()
                    } else {
                        // Once the call is recorded, the same button marks the order as departed;
                        // the outStatus observer then redraws.
                        myOrderDetailsViewModel.setOrderOut(orderDetailsBean.orderNum)
                    }
                }
                "SERVICE_STARTED" -> {
                    // 完成服务
                    if (orderDetailsBean.teamId == -1) {
                        // 个人订单
                        showCompleteServiceDialog()
                    } else {
                        // 团队订单
                        if (myOrderDetailsViewModel.lastResult == "LEADER") {
                            // A teamId of -1 marks a personal order, which anyone on this screen
                            // may complete. On a team order only the leader, as given by
                            // lastResult, may complete it.
                            showCompleteServiceDialog()
                        } else {
                            CustomToast.showToast(this, "暂无操作权限")
                        }
                    }
                }
                else -> {}
            }
        }

        binding?.c?.click {
            // 联系他
            if (!::orderDetailsBean.isInitialized) return@click
            if (orderDetailsBean.clientImInfo != null) {
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("userImInfo", orderDetailsBean.clientImInfo)
                startActivity(intent)
            } else {
                CustomToast.showToast(this@MyOrderDetailsActivity, "该用户暂无法聊天，请尝试拨打电话沟通")
            }
        }

        binding?.w?.click {
            // The dialog's fee is wrapped in BigDecimal before it is sent with the order number
            // and the remark.
            AddPriceDialog(this@MyOrderDetailsActivity).setConfirmListener { addPriceFee, addPriceRemark ->
                myOrderDetailsViewModel.addPrice(orderDetailsBean.orderNum!!, BigDecimal(addPriceFee), addPriceRemark)
            }
        }

        // Records a call under the same leader rule as the ORDER_ACCEPTED path.
        binding?.b?.click {
            // 记录拨打电话
            requestOrderAction()
        }

        // 地图
        binding?.s?.onCreate(savedInstanceState)

        // Must come after the binding and adapter setup, because every branch of the check can end
        // in loadOrderDetails, and its result fills these adapters.
        checkLocationPermission()
    }

    /**
     * 检查是否开启位置权限
     */
    private fun checkLocationPermission() {

        // 0 is PackageManager.PERMISSION_GRANTED, so any other value means fine location has not
        // been granted.
        val hasPhonePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasPhonePermission != 0) {
            // 还没有位置权限
            val requestCallPhonePermission =
                PreferenceCache.getInstance(this).getStringOrDefault("requestLocationPermission", "")
            // The preference flag marks that the system prompt was already shown once. After that,
            // the user is sent to the settings dialog instead of being prompted again.
            if (requestCallPhonePermission.isNullOrEmpty()) {
                // 还没有请求过位置权限
                // 申请权限之前先展示授权说明
                binding?.q?.visibility = View.VISIBLE
                binding?.K?.text = "位置权限使用说明"
                binding?.J?.text = "用于您获取当前城市站点数据以及附近订单，方便您进行接单操作"
                // 申请权限
                RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe {
                        // Runs whether or not permission was granted, because the subscriber
                        // ignores the result. It also stores the flag, so the next visit takes the
                        // settings-dialog branch.
                        initMap()
                        myOrderDetailsViewModel.loadOrderDetails(orderNum)
                        PreferenceCache.getInstance(this)
                            .putString("requestLocationPermission", "requestLocationPermission")
                        binding?.q?.visibility = View.GONE
                    }
            } else {
                // 之前已请求过位置权限，引导去设置中开启
                showLocationPermissionDialog("您还没有设置定位权限，暂无法查看订单服务地址以及导航功能")
            }
        } else {
            initMap()
            myOrderDetailsViewModel.loadOrderDetails(orderNum)
        }
    }

    /**
     * 初始化地图
     */
    private fun initMap() {

        // The map object is taken from the map view only once. Later calls, such as after
        // returning from settings, reuse it and only reapply the settings below.
        if (aMap == null) {
            aMap = binding?.s?.map!!
            aMap?.showMapText(true)
        }

        // 设置相关UI控件是否展示，true为展示，false反之
        val uiSettings = aMap?.uiSettings
        // All four built-in controls are hidden.
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.isCompassEnabled = false
        uiSettings?.isMyLocationButtonEnabled = false
        uiSettings?.isScaleControlsEnabled = false

        // A fresh location style is built on each call and assigned to the map. Updates come every
        // 5 * 1000L = 5000.
        myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.interval(5 * 1000L)
        myLocationStyle.showMyLocation(true)
        aMap?.myLocationStyle = myLocationStyle

        aMap?.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        //设置定位监听
        aMap?.setOnMyLocationChangeListener { }

    }

    /**
     * The bus observer is removed first, then the map view is destroyed, matching the forwards in
     * onResume, onPause and onSaveInstanceState.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<String>("orderStatus").removeObserver(statusObserver)
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        binding?.s?.onDestroy()
    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        // Keeps the map view in step with the activity lifecycle, as with onCreate and onDestroy.
        binding?.s?.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        // Pauses the map view along with the activity.
        binding?.s?.onPause()
    }

    /**
     * 方法必须重写
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the map view's state into the same bundle that onCreate later passes back to it.
        binding?.s?.onSaveInstanceState(outState)
    }

    /**
     * Records the call for a personal order (teamId -1) or, on a team order, only for the leader;
     * otherwise a no-permission toast is shown. The result returns through onCallMadeChanged.
     */
    private fun requestOrderAction() {

        // 拨打电话
        if (orderDetailsBean.teamId == -1) {
            myOrderDetailsViewModel.recordCallPhone(orderDetailsBean.orderNum)
        } else {
            // 团队订单
            if (myOrderDetailsViewModel.lastResult == "LEADER") {
                myOrderDetailsViewModel.recordCallPhone(orderDetailsBean.orderNum)
            } else {
                CustomToast.showToast(this, "暂无操作权限")
            }
        }
    }

    fun showPendingPrice(amount: BigDecimal) {
        // toInt() drops the fraction, so an amount of 12.9 shows as "加价 12元 待同意". The button stays
        // unclickable while the request is pending.
        binding?.w?.text = "加价 ${amount.toInt()}元 待同意"
        binding?.w?.isClickable = false
    }

    /**
     * On success the call is marked as made on the local bean, so the next ORDER_ACCEPTED redraw
     * shows it confirmed. Then the dial dialog opens. On false nothing happens.
     */
    fun onCallMadeChanged(isSuccess: Boolean) {
        if (isSuccess) {
            // 请求成功
            orderDetailsBean.callMade = "1"
            // 确认下单
            showConfirmCallDialog()
        }
    }

    /**
     * Closes any loading dialog and moves the order locally to SERVICE_COMPLETED, the final
     * layout.
     */
    fun onServiceCompleted() {
        // 结束订单
        LoadingDialog.cancelLoading()
        CustomToast.showToast(this, "服务完成")
        orderDetailsBean.orderStatus = "SERVICE_COMPLETED"
        orderStatus = "SERVICE_COMPLETED"
        updateStatusView()
    }

    /**
     * Sets the add-price button from the latest record. A null record or an empty status leaves
     * the text unchanged but clickable. ACCEPTED and REJECTED show the amount and stay clickable,
     * PENDING blocks clicks, and any other status changes nothing.
     */
    fun updateLatestPrice(data: LatestAddPriceBean?) {
        latestAddPriceBean = data
        if (data == null) {
            binding?.w?.visibility = View.VISIBLE
            binding?.w?.isClickable = true
        } else {
            if (data.status.isNullOrEmpty()) {
                binding?.w?.visibility = View.VISIBLE
                binding?.w?.isClickable = true
            } else if (latestAddPriceBean?.status == "ACCEPTED") {
                binding?.w?.visibility = View.VISIBLE
                binding?.w?.text = "加价 ${latestAddPriceBean?.amount}元 已同意"
                binding?.w?.isClickable = true
            }  else if (latestAddPriceBean?.status == "REJECTED") {
                binding?.w?.visibility = View.VISIBLE
                binding?.w?.text = "加价 ${latestAddPriceBean?.amount}元 已拒绝"
                binding?.w?.isClickable = true
            } else if (latestAddPriceBean?.status == "PENDING") {
                // Same result as showPendingPrice, but the amount is shown unrounded, for example
                // "12.9".
                binding?.w?.visibility = View.VISIBLE
                binding?.w?.text = "加价 ${latestAddPriceBean?.amount}元 待同意"
                binding?.w?.isClickable = false
            }
        }
    }

    /**
     * Same once-only prompt pattern as checkLocationPermission, using its own preference flag,
     * before dialing the phone of the first address.
     */
    private fun checkCallPhonePermission() {

        val hasPhonePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
        if (hasPhonePermission != 0) {
            // 还没有电话权限
            val requestCallPhonePermission =
                PreferenceCache.getInstance(this).getStringOrDefault("requestCallPhonePermission", "")
            // The flag is stored after the prompt whatever the user chose, so a refusal later
            // leads to the settings dialog.
            if (requestCallPhonePermission.isNullOrEmpty()) {
                // 还没有请求过拨号权限
                // 申请权限之前先展示授权说明
                binding?.q?.visibility = View.VISIBLE
                binding?.K?.text = "拨打权限使用说明"
                binding?.J?.text = "用于与客户电话沟通订单，也可以进行与客服拨打电话沟通应用中遇到的问题"
                // 申请权限
                RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { isGranted ->
                        if (isGranted) {
                            // Only the first address's phone is dialed. A null or empty address
                            // list shows a toast instead.
                            val addres = orderDetailsBean.address
                            if (!addres.isNullOrEmpty()) {
                                updateStatusView()

                                // ACTION_CALL dials at once, without a confirm screen, which is
                                // why CALL_PHONE must be granted first.
                                val intent = Intent(Intent.ACTION_CALL)
                                intent.data = Uri.parse("tel:${orderDetailsBean.address[0].phone}")
                                startActivity(intent)
                            } else {
                                CustomToast.showToast(this, "该订单没有预留联系电话")
                            }
                        } else {
                            Toast.makeText(this, "您没有开启拨打权限，请在设置中打开授权", Toast.LENGTH_SHORT).show()
                        }
                        PreferenceCache.getInstance(this)
                            .putString("requestCallPhonePermission", "requestCallPhonePermission")
                        binding?.q?.visibility = View.GONE
                    }
            } else {
                // 之前已请求过拨号权限，引导去设置中开启
                showCallPermissionDialog("您还没有开启电话权限，暂无法进行拨打电话")
            }
        } else {
            // 打电话
            val addres = orderDetailsBean.address
            if (!addres.isNullOrEmpty()) {
                updateStatusView()

                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${orderDetailsBean.address[0].phone}")
                startActivity(intent)
            } else {
                CustomToast.showToast(this, "该订单没有预留联系电话")
            }
        }
    }

    /**
     * 根据订单状态更新布局
     */
    private fun updateStatusView() {

        // Redraws the progress steps and the action button for orderStatus. Unknown states and
        // CREATED leave the views as they are, so views from an earlier state are not reset.
        when (orderStatus) {
            "CREATED" -> {

            }
            "ORDER_ACCEPTED" -> {

                // 是否已经确认订单
                if (orderDetailsBean.callMade == "0") {
                    // 未确认订单
                    binding?.D?.text = "确认订单"
                    binding?.D?.setTextColor(resources.getColor(R.color.color_333333))
                    // Before the call is recorded, the button asks the user to confirm the order
                    // with the client, and H is shown.
                    binding?.A?.text = "请与客户确认订单"
                    binding?.H?.visibility = View.VISIBLE
                } else {
                    // 已确认订单
                    binding?.D?.text = "已确认"
                    binding?.D?.setTextColor(resources.getColor(R.color.color_999999))

                    binding?.i?.setBackgroundColor(resources.getColor(R.color.color_999999))

                    // After the call is recorded, the button reads 待出发; its next click calls
                    // setOrderOut.
                    binding?.A?.text = "待出发"

                    binding?.G?.text = "准备出发"
                    binding?.H?.visibility = View.GONE
                }
            }
            "DEPARTED" -> {
                // Each later state reapplies the grey styling of the earlier steps, so a fresh
                // load in any state draws the full progress.
                binding?.G?.text = "现场核对中..."

                binding?.D?.text = "已确认"
                binding?.D?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.E?.text = "现场核对中"
                binding?.E?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.P?.setTextColor(resources.getColor(R.color.color_A4DFE1))
                binding?.P?.setBackgroundResource(R.drawable.ic_order_status_bg_second)

                binding?.L?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.i?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.j?.setBackgroundColor(resources.getColor(R.color.color_999999))

                // The add-price button is shown only from this state, and SERVICE_STARTED hides it
                // again.
                binding?.w?.text = "加价"
                binding?.w?.visibility = View.VISIBLE

                binding?.A?.text = "确认无误，开始服务"
            }
            "SERVICE_STARTED" -> {
                binding?.G?.text = "服务中..."
                binding?.D?.text = "已确认"
                binding?.D?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.E?.text = "核对完成"
                binding?.E?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.F?.setTextColor(resources.getColor(R.color.color_999999))
                binding?.F?.text = "服务中"

                binding?.P?.setTextColor(resources.getColor(R.color.color_A4DFE1))
                binding?.P?.setBackgroundResource(R.drawable.ic_order_status_bg_second)

                binding?.L?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.i?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.j?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.O?.setTextColor(resources.getColor(R.color.color_A4DFE1))
                binding?.O?.setBackgroundResource(R.drawable.ic_order_status_bg_second)

                binding?.M?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.k?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.l?.setBackgroundColor(resources.getColor(R.color.color_999999))

                // The add-price button is hidden once service starts.
                binding?.w?.visibility = View.GONE

                binding?.A?.text = "完成服务"
            }
            "SERVICE_COMPLETED" -> {
                // 已完成
                binding?.G?.text = "服务已完成"
                binding?.D?.text = "已确认"
                binding?.D?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.E?.text = "核对完成"
                binding?.E?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.F?.setTextColor(resources.getColor(R.color.color_999999))
                binding?.F?.text = "服务完成"

                binding?.P?.setTextColor(resources.getColor(R.color.color_A4DFE1))
                binding?.P?.setBackgroundResource(R.drawable.ic_order_status_bg_second)

                binding?.L?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.i?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.j?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.O?.setTextColor(resources.getColor(R.color.color_A4DFE1))
                binding?.O?.setBackgroundResource(R.drawable.ic_order_status_bg_second)

                binding?.M?.setTextColor(resources.getColor(R.color.color_999999))

                binding?.k?.setBackgroundColor(resources.getColor(R.color.color_999999))
                binding?.l?.setBackgroundColor(resources.getColor(R.color.color_999999))

                binding?.m?.setBackgroundColor(resources.getColor(R.color.color_999999))

                binding?.N?.setTextColor(resources.getColor(R.color.color_A4DFE1))
                binding?.N?.setBackgroundResource(R.drawable.ic_order_status_bg_second)

                binding?.y?.setTextColor(resources.getColor(R.color.color_999999))

                // The button text marks the order as done. Its click now falls into the empty
                // branch of the action handler.
                binding?.A?.text = "该订单已完成服务"
                binding?.A?.setTextColor(resources.getColor(R.color.color_333333))
                binding?.A?.setBackgroundResource(R.drawable.ic_bg_button_blue)
            }
            "CANCELLED" -> {
                // 已取消
                binding?.G?.text = "订单已取消"
                // For a cancelled order, p is hidden and the button is greyed. No earlier step
                // styling is applied.
                binding?.p?.visibility = View.GONE
                binding?.A?.text = "该订单已取消"
                binding?.A?.setTextColor(resources.getColor(R.color.color_CACACA))
                binding?.A?.setBackgroundResource(R.drawable.ic_bg_button_grey)
            }
        }
    }

    /**
     * Fills every section from orderDetailsBean. It runs on each details load and relies on the
     * adapters from onCreate and, for markers, on aMap set by initMap.
     */
    private fun bindOrderDetails() {

        // Runs first, so the status layout appears even if the parsing below throws.
        updateStatusView()

        val workTypeCache: ArrayList<WorkTypeCacheBean> =
            PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")
        // The type name is looked up in the work-type list cached under "workTypeCache".
        binding?.z?.text = WorkTypeLookup.getEmploymentTypeName(orderDetailsBean.orderType, orderDetailsBean.employmentType, workTypeCache)

        binding?.I?.text = orderDetailsBean.createTime

        // 绑定地址列表
        orderLocationList.clear()
        // The list is cleared and refilled so that navigation positions match the adapter after a
        // reload.
        orderLocationList.addAll(orderDetailsBean.address)
        orderLocationAdapter.setAddresses(orderLocationList)

        // The order number always comes first. The other rows are added only when their data is
        // present.
        val demand = arrayListOf<DemandBean>()
        demand.add(DemandBean("订单编号", orderDetailsBean.orderNum))

        // 显示服务时间
        if (!orderDetailsBean.workHours.isNullOrEmpty()) {
            demand.add(DemandBean("服务时间", orderDetailsBean.workHours))
        }
        // 解析计费模式和货物信息
        val jsonObj = orderDetailsBean.orderDetails.content
        // content is a JSON string turned into a map. Numbers are cast to Double and gelclothFlag
        // to Boolean, so other types throw ClassCastException.
        if (!jsonObj.isNullOrEmpty()) {
            val jsonMap: HashMap<String, Any> = JsonUtils.fromJsonToMap(jsonObj)
            if (jsonMap.containsKey("unit")) {
                // inputValue is read only when "unit" is present, and JS, JJ and JT pick the hour,
                // piece or day label. Any other unit adds no rows.
                val inputValue = jsonMap["inputValue"] as Double
                val billMode = jsonMap["unit"]
                if (billMode == "JS") {
                    demand.add(DemandBean("计费模式", "计时"))
                    demand.add(DemandBean("货物信息", "${NumberUtils.toIntIfWhole(inputValue)}小时"))
                } else if (billMode == "JJ") {
                    demand.add(DemandBean("计费模式", "计件"))
                    demand.add(DemandBean("货物信息", "${NumberUtils.toIntIfWhole(inputValue)}件"))
                } else if (billMode == "JT") {
                    demand.add(DemandBean("计费模式", "计天"))
                    demand.add(DemandBean("货物信息", "${NumberUtils.toIntIfWhole(inputValue)}天"))
                }
            }

            // Weight, volume and count are joined with 、 and each takes its own unit. For example,
            // only weight and count give weight + "吨、" + count + "件". This can add a second 货物信息
            // row after the unit row.
            var weightDemand = ""
            if (jsonMap.containsKey("weightInputValue")) {
                weightDemand = "${NumberUtils.toIntIfWhole(jsonMap["weightInputValue"] as Double)}吨"
            }
            if (jsonMap.containsKey("volumeInputValue")) {
                weightDemand +=
                    if (weightDemand.isEmpty()) "${NumberUtils.toIntIfWhole(jsonMap["volumeInputValue"] as Double)}方" else "、${
                        NumberUtils.toIntIfWhole(
                            jsonMap["volumeInputValue"] as Double
                        )
                    }方"
            }
            if (jsonMap.containsKey("priceInputValue")) {
                weightDemand +=
                    if (weightDemand.isEmpty()) "${NumberUtils.toIntIfWhole(jsonMap["priceInputValue"] as Double)}件" else "、${
                        NumberUtils.toIntIfWhole(
                            jsonMap["priceInputValue"] as Double
                        )
                    }件"
            }
            if (weightDemand.isNotEmpty()) {
                demand.add(DemandBean("货物信息", weightDemand))
            }
            // 用车数量存在时
            jsonMap["driver"]?.let {
                // toInt() truncates, so 2.0 shows as "2辆".
                demand.add(DemandBean("用车数量", "${(it as Double).toInt()}辆"))
            }
            // 加盖篷布需求存在时
            jsonMap["gelclothFlag"]?.let {
                if (it as Boolean) {
                    demand.add(DemandBean("加盖篷布", "是"))
                } else {
                    demand.add(DemandBean("加盖篷布", "否"))
                }
            }
            // 场地条件存在时
            jsonMap["condition"]?.let {
                // Only YPT and KH add a row; any other value is skipped.
                if (it == "YPT") {
                    demand.add(DemandBean("场地条件", "有平台"))
                } else if (it == "KH") {
                    demand.add(DemandBean("场地条件", "需要抗货"))
                }
            }

            // 图片处理
            val allPics = jsonMap["fileList"] as ArrayList<String>? ?: arrayListOf()
            // The picture section r is shown only when fileList is non-empty. A tap opens
            // PhotoActivity with the full list and the tapped position.
            if (allPics.isNotEmpty()) {
                binding?.r?.visibility = View.VISIBLE
                // 绑定图片列表
                pictureAdapter.setPictures(allPics)
                pictureAdapter.setItemClickListener { position, imageList ->
                    val intent = Intent(
                        this,
                        PhotoActivity::class.java
                    )
                    intent.putStringArrayListExtra("picList", imageList)
                    intent.putExtra("currentPosition", position)
                    startActivity(intent)
                }
            }
        }

        // The rows are handed over once, after every optional row has been added.
        demandAdapter.setDemands(demand)

        val remark = orderDetailsBean.orderDetails.remark
        // An empty or null remark shows "无".
        if (remark.isNullOrEmpty()) {
            binding?.C?.text = "无"
        } else {
            binding?.C?.text = remark
        }

        // Only PLATFORM and OWN set a label. Other values leave x as it was.
        when (orderDetailsBean.pricingModelType) {
            "PLATFORM" -> {
                binding?.x?.text = "平台估价"
            }
            "OWN" -> {
                binding?.x?.text = "用户估价"
            }
            else -> {

            }
        }
        // The amount is shown as-is after the ￥ sign.
        binding?.B?.text = "￥" + orderDetailsBean.orderAmount

        // 地址绘制
        var latLng: LatLng
        // Adds one flat, fixed marker per address with the same icon. Markers are added only when
        // aMap already exists.
        for (addres in orderDetailsBean.address) {
            latLng = LatLng(addres.latitude, addres.longitude)

            val options = MarkerOptions()
            options.position(latLng) //marker坐标位置
            options.draggable(false) //设置Marker不可拖动
            options.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.icon_current_location
                    )
                )
            ) //设置Marker图标

            options.setFlat(true) // 设置marker平贴地图效果
            options.let {
                aMap?.addMarker(options)
            }
        }

        // Recenters on every layout change of g, not just once. The point is halfway across the
        // real screen width and halfway down the height left above v. For example, a 1080×2400
        // screen with v measured at 1200 gives (540, 600). The camera then moves to the first
        // address at zoom 15.
        binding?.g?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->

            val addres = orderDetailsBean.address
            if (!addres.isNullOrEmpty()) {

                val display: Display = windowManager.defaultDisplay
                val size = Point()
                // 给size赋值（屏幕实际大小）
                display.getRealSize(size)

                val mapWidth = size.x
                val mapHeight = size.y - v.measuredHeight

                aMap?.setPointToCenter(mapWidth / 2, mapHeight / 2)

                val latLng = LatLng(orderDetailsBean.address[0].latitude, orderDetailsBean.address[0].longitude)
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }
        }

    }

    /**
     * 定位点发生改变
     */
    override fun onMyLocationChange(location: Location?) {
    }

    /**
     * 完成服务对话框
     */
    private fun showCompleteServiceDialog() {

        // Personal orders (teamId -1) just open the clock-in. Team orders wait for request 1002,
        // whose photos lead into the team member choice.
        serviceDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("服务完成请先打卡")
            .setCancelButton (
                "取消",
                listener = {
                    serviceDialog.dismiss()
                }
            )
            .setConfirmButton(
                "确定",
                listener = {
                    serviceDialog.dismiss()
                    val intent = Intent(this, ClockInActivity::class.java)
                    intent.putExtra("orderStatus", orderDetailsBean.orderStatus)
                    intent.putExtra("orderNum", orderDetailsBean.orderNum)
                    intent.putExtra("teamId", orderDetailsBean.teamId)
                    intent.putExtra("type", "SERVICE_COMPLETE")
                    if (orderDetailsBean.teamId == -1) {
                        startActivity(intent)
                    } else {
                        startActivityForResult(intent, 1002)
                    }
                },
            ).create()
        serviceDialog.show()
    }

    /**
     * 确认电话对话框
     */
    private fun showConfirmCallDialog() {

        // The dial button first checks the call permission, which can lead to the explanation
        // prompt, the settings dialog, or an immediate call.
        confirmOrderDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("请与客户确认订单")
            .setCancelButton (
                "取消",
                listener = {
                    confirmOrderDialog.dismiss()
                }
            )
            .setConfirmButton(
                "拨号",
                listener = {
                    confirmOrderDialog.dismiss()
                    checkCallPhonePermission()
                },
            )
            .setIconRes(R.drawable.icon_customer_service)
            .create()
        confirmOrderDialog.show()
    }

    /**
     * 拨号不开启权限对话框
     */
    private fun showCallPermissionDialog(message: String) {

        // Declining only closes the dialog. Accepting opens this app's settings page with request
        // code 1004.
        noPermissionDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage(message)
            .setCancelButton (
                "下次再说",
                listener = {
                    noPermissionDialog.dismiss()
                }
            )
            .setConfirmButton(
                "开启权限",
                listener = {
                    noPermissionDialog.dismiss()

                    val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    localIntent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(localIntent, 1004)
                },
            ).create()
        noPermissionDialog.show()
    }

    /**
     * 定位不开启权限对话框
     */
    private fun showLocationPermissionDialog(message: String) {

        // Unlike the call version, declining still sets up the map and loads the order, so the
        // page works without location. Accepting goes to settings, and the 1003 return does the
        // same loading.
        noPermissionDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage(message)
            .setCancelButton (
                "下次再说",
                listener = {
                    noPermissionDialog.dismiss()

                    initMap()
                    myOrderDetailsViewModel.loadOrderDetails(orderNum)
                }
            )
            .setConfirmButton(
                "开启权限",
                listener = {
                    noPermissionDialog.dismiss()

                    val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    localIntent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(localIntent, 1003)
                },
            ).create()
        noPermissionDialog.show()
    }

    companion object
}
