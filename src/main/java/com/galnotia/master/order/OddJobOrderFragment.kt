/*
 * Shows a list of odd-job orders and runs the sign-up flow for one of them. A sign-up tap goes
 * through checkAuthentication, which checks the cached user info and work types. It then either
 * shows a dialog that leads to fixing what is missing, or asks the view model for the order
 * status. The orderStatus and signUpResult observers then act on the row at currentPosition. datas
 * mirrors the adapter rows, so every removal is done on both with the same index. Three bus
 * observers are registered forever in initParam and must be removed in onDestroy.
 */
package com.galnotia.master.order

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.OddJobOrderAdapter
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.OddJobOrderBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.FragmentOddJobOrderBinding
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog

class OddJobOrderFragment : BaseFragment<FragmentOddJobOrderBinding, OddJobOrderViewModel>() {

    /**
     * Local copy of the rows the adapter shows, used for index lookups in click, sign-up and bus
     * handlers. It is kept in the same order as the adapter.
     */
    var datas = ArrayList<OddJobOrderBean>()
    /**
     * Index of the order being signed up. It is set in checkAuthentication before the status check
     * and read later by the orderStatus and signUpResult observers.
     */
    var currentPosition = 0
    private lateinit var cannotAcceptableDialog: CustomDialog

    lateinit var adapter: OddJobOrderAdapter

    lateinit var oddJobOrderViewModel: OddJobOrderViewModel

    //监听报名成功
    private val signUpSuccessObserver = Observer<String> {
        // Removes only the first order whose releaseNum matches; break stops the loop before the
        // shifted indices after removal are visited.
        if (it.isNotEmpty()) {
            for (index in datas.indices) {
                if (datas[index].releaseNum == it) {
                    datas.removeAt(index)
                    adapter.removeItem(index)
                    break
                }
            }
        }
    }

    //监听报名结束
    private val signUpEndObserver = Observer<String> {
        if (it.isNotEmpty()) {
            // Only the on-screen row is marked ended; if its view holder is not laid out, the cast
            // yields null and nothing changes. return@Observer stops at the first match.
            datas.forEachIndexed { index, oddJobOrderBean ->
                if (oddJobOrderBean.releaseNum == it) {
                    val viewHolder =
                        binding?.orderList?.findViewHolderForAdapterPosition(index) as? OddJobOrderAdapter.ViewHolder
                    if (viewHolder != null) adapter.showEndedStatus(index, viewHolder)
                    return@Observer
                }
            }
        }
    }

    //刷新接单大厅
    private val refreshObserver = Observer<String> {
        if (it.isNotEmpty()) {
            oddJobOrderViewModel.loadOrderList()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_odd_job_order
    }

    override fun initVariableId(): Int {
        return 35
    }

    override fun initParam(savedInstanceState: Bundle?) {
        //监听报名成功
        LiveDataBus.getLiveData<String>("signUpSuccess").observeForever(signUpSuccessObserver)
        LiveDataBus.getLiveData<String>("signUpEnd").observeForever(signUpEndObserver)
        LiveDataBus.getLiveData<String>("refreshOddJobOrderList")
            .observeForever(refreshObserver)

    }

    //检测会员是否可用
    private fun checkAuthentication(position: Int) {
        val preferenceCache = PreferenceCache.getInstance(requireContext())
        val userInfo = preferenceCache.getObject(
            "userInfo", UserInfoBean::class.java
        )
        val list = preferenceCache.getStringList("haveWorkType")
        // Checks run in order: certification, then membership, then work type, and the first
        // failure picks dialog type 0, 1 or 2. A null userInfo fails the first check, because null
        // != true.
        if (userInfo?.certificationStatus != true) {//是否已认证
            showCannotAcceptableDialog("你的认证资料尚未上传，无法接单", 0)
        } else if (userInfo?.memberStatus != "PURCHASED") {//是否已购买会员
            showCannotAcceptableDialog("接单前，请开通会员，否则无法接单", 1)
        } else {
            //检查报名工种
            val dataBean = datas[position]
            // A null or empty work-type list gets the same dialog as a list that lacks this
            // order's type.
            if (list != null && list.isNotEmpty()) {
                if (!list.contains(dataBean.orderType)) {//没有已认证的工种
                    showCannotAcceptableDialog(
                        "请认证${
                            WorkTypeLookup.getWorkTypeName(
                                dataBean.orderType, preferenceCache.getWorkTypeList(
                                    "workTypeCache"
                                )
                            )
                        }工种，开始接单", 2
                    )
                } else {
                    //满足条件，报名
                    currentPosition = position
                    // The loading dialog shown here is cancelled in the shown code by the
                    // orderList observer or by the success branch of signUpResult.
                    LoadingDialog.showLoading(requireContext(), "报名中", false)
                    oddJobOrderViewModel.checkOrderStatus(datas[currentPosition].releaseNum)
                }
            } else {
                showCannotAcceptableDialog(
                    "请认证${
                        WorkTypeLookup.getWorkTypeName(
                            dataBean.orderType, preferenceCache.getWorkTypeList(
                                "workTypeCache"
                            )
                        )
                    }工种，开始接单", 2
                )
            }
        }
    }

    //无法接单弹窗
    private fun showCannotAcceptableDialog(msg: String, type: Int) {
        // A type outside 0..2 leaves the button text empty, and clicking it only dismisses the
        // dialog.
        var confirmButtonText: String = ""
        when (type) {
            0 -> confirmButtonText = "去完善"
            1 -> confirmButtonText = "去开通"
            2 -> confirmButtonText = "去认证"
        }
        // The field is replaced on each call, so the click lambda dismisses the dialog that was
        // just built.
        cannotAcceptableDialog =
            CustomDialog.CustomDialogBuilder(requireContext()).setTitle(msg).setConfirmButton(
                confirmButtonText
            ) {
                cannotAcceptableDialog.dismiss()
                when (type) {
                    0 ->
                        startActivity(
                            Intent(requireContext(), DataAuthenticationActivity::class.java)
                        )

                    1 -> startActivity(
                        Intent(
                            requireContext(), MemberCenterActivity::class.java
                        )
                    )

                    2 -> startActivity(
                        Intent(
                            requireContext(), AddWorkTypeActivity::class.java
                        )
                    )
                }
            }.create()
        cannotAcceptableDialog.show()
    }

    override fun initViewObservable() {
        oddJobOrderViewModel =
            viewModel as OddJobOrderViewModel

        oddJobOrderViewModel.orderList
            .observe(viewLifecycleOwner) {
                LoadingDialog.cancelLoading()
                binding?.refreshLayout?.finishRefresh()
                // A non-empty result replaces datas and the adapter data together. A null or empty
                // result clears datas, hides refreshLayout and shows container.
                if (it != null && it.isNotEmpty()) {
                    binding?.refreshLayout?.visibility = View.VISIBLE
                    binding?.container?.visibility = View.GONE
                    datas.clear()
                    datas.addAll(it)
                    adapter.setData(it)
                } else {
                    datas.clear()
                    binding?.refreshLayout?.visibility = View.GONE
                    binding?.container?.visibility = View.VISIBLE
                }
            }

        oddJobOrderViewModel.orderStatus
            .observe(viewLifecycleOwner) {
                // Any non-empty status marks the row at currentPosition as ended, using the index
                // saved when the status check began.
                if (it.isNotEmpty()) {
                    val viewHolder =
                        binding?.orderList?.findViewHolderForAdapterPosition(currentPosition) as? OddJobOrderAdapter.ViewHolder
                    if (viewHolder != null) adapter.showEndedStatus(currentPosition, viewHolder)
                }
            }

        oddJobOrderViewModel.signUpResult
            .observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    // "RETRY" resubmits the same releaseNum after 1000 ms, and this repeats for as
                    // long as the result stays "RETRY". Any other non-empty value is taken as an
                    // order number and passed as the "orderNum" extra.
                    if (it == "RETRY") {
                        Handler().postDelayed({
                            oddJobOrderViewModel.signUp(
                                datas[currentPosition].releaseNum
                            )
                        }, 1000)
                    } else {
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(requireContext(), "报名成功")
                        // Both lists drop the same index, so later positions in datas still match
                        // the adapter.
                        datas.removeAt(currentPosition)
                        adapter.removeItem(currentPosition)
                        val intent = Intent(activity, MyOrderDetailsActivity::class.java)
                        intent.putExtra("orderNum", it)
                        startActivity(intent)
                    }
                }
            }
    }

    /**
     * Removing the observers before super.onDestroy stops the bus from calling into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        LiveDataBus.getLiveData<String>("signUpSuccess").removeObserver(signUpSuccessObserver)
        LiveDataBus.getLiveData<String>("signUpEnd").removeObserver(signUpEndObserver)
        LiveDataBus.getLiveData<String>("refreshOddJobOrderList").removeObserver(refreshObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Loads only when nothing is held, so returning from a launched activity keeps a non-empty
        // list. Reloads otherwise come from pull-to-refresh or the refresh bus event.
        if (datas.isEmpty()) {
            LoadingDialog.showLoading(requireContext(), "加载中", false)
            oddJobOrderViewModel.loadOrderList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.orderList?.layoutManager = LinearLayoutManager(activity)
        // The adapter is created here, so observers and listeners that use it must run after
        // onViewCreated.
        adapter = OddJobOrderAdapter(requireContext())
        binding?.orderList?.adapter = adapter

        adapter.setItemClickListener {
            val intent = Intent(activity, OddJobOrderDetailsActivity::class.java)
            // Opens the details screen with orderType 1 and the releaseNum of the tapped position.
            intent.putExtra("orderType", 1)
            intent.putExtra("releaseNum", datas[it].releaseNum)
            startActivity(intent)
        }

        adapter.setSignUpListener {
            checkAuthentication(it)
        }

        // Load-more is off; a pull reloads the whole list, and the orderList observer finishes the
        // refresh animation.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            LoadingDialog.showLoading(requireContext(), "加载中", false)
            oddJobOrderViewModel.loadOrderList()
        }

    }
}
