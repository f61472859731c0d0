/*
 * Shows the list of orders that can be taken and runs the flow for taking one. The view model's
 * list, status-check and accept results come back through three observers. Three bus events from
 * other screens are also watched. `datas` is kept in the same order as the adapter's rows so that
 * a position from either side indexes both. Taking an order first passes local checks in
 * `checkAuthentication`, then asks the view model for the order's status. A failed check shows a
 * dialog that leads to the screen that can fix the problem.
 */
package com.galnotia.master.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.AcceptableOrderAdapter
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.OrderBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.FragmentAcceptableOrderBinding
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.LoadingDialog

class AcceptableOrderFragment: BaseFragment<FragmentAcceptableOrderBinding, AcceptableOrderViewModel>() {

    /**
     * Replaced on every `showCannotAcceptableDialog` call, so the confirm handler always dismisses
     * the dialog that was just shown.
     */
    private lateinit var cannotAcceptableDialog: CustomDialog
    /**
     * Set just before `checkOrderStatus` is called; the `takenOrderNum` observer reads it to find
     * which row to update.
     */
    var currentPosition: Int = 0
    /**
     * Rows are removed from this list and from the adapter at the same index, one after the other,
     * so that positions stay matched between the two.
     */
    var datas = ArrayList<OrderBean>()
    lateinit var adapter: AcceptableOrderAdapter

    lateinit var acceptableOrderViewModel: AcceptableOrderViewModel

    /**
     * Removes the first row whose order number matches the bus value. The `break` is needed
     * because `removeAt` shifts the later indices, which would make the loop skip rows or run past
     * the end. An empty value does nothing.
     */
    private val acceptSuccessObserver = Observer<String> {
        if(it.isNotEmpty()) {
            for (i in datas.indices) {
                if (datas[i].orderNum == it) {
                    datas.removeAt(i)
                    adapter.removeItem(i)
                    break
                }
            }
        }
    }
    /**
     * Only a row that is on screen has a view holder. For a row scrolled out of view, the lookup
     * returns null and no buttons are updated.
     */
    private val canNotAcceptObserver = Observer<String> {
        if(it.isNotEmpty()) {
            for (i in datas.indices) {
                if (datas[i].orderNum == it) {
                    val holder = binding?.acceptableOrderList?.findViewHolderForAdapterPosition(i) as? AcceptableOrderAdapter.ViewHolder
                    if (holder != null) {
                        adapter.updateButtons(i, holder)
                    }
                    break
                }
            }
        }
    }
    /**
     * Any non-empty value reloads the list, without showing the loading dialog.
     */
    private val refreshObserver = Observer<String> {
        if(it.isNotEmpty()) {
            acceptableOrderViewModel.getOrderList()
        }
    }

    /**
     * `observeForever` is not tied to a lifecycle, so these three observers stay registered until
     * `onDestroy` removes them.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        LiveDataBus.getLiveData<String>("acceptOrderSuccess").observeForever(acceptSuccessObserver)
        LiveDataBus.getLiveData<String>("orderCannotAccept").observeForever(canNotAcceptObserver)
        LiveDataBus.getLiveData<String>("refreshAcceptOrderList").observeForever(refreshObserver)
    }

    override fun initVariableId(): Int {
        // binding variable id of the view model
        return 1
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_acceptable_order
    }
    override fun initViewObservable() {
        acceptableOrderViewModel = viewModel as AcceptableOrderViewModel

        // Every result ends both the loading dialog and the pull-to-refresh spinner. A list of
        // three orders replaces `datas` and the adapter rows. A null or empty result clears
        // `datas` and shows the empty container instead of the list; the adapter rows are left as
        // they were.
        acceptableOrderViewModel.orderListData.observe(viewLifecycleOwner) {
            LoadingDialog.cancelLoading()
            binding?.acceptableOrderRefresh?.finishRefresh()
            if(it != null && it.isNotEmpty()) {
                binding?.acceptableOrderRefresh?.visibility = View.VISIBLE
                binding?.acceptableOrderContainer?.visibility = View.GONE
                datas.clear()
                datas.addAll(it)
                adapter.setOrders(it)
            } else {
                datas.clear()
                binding?.acceptableOrderRefresh?.visibility = View.GONE
                binding?.acceptableOrderContainer?.visibility = View.VISIBLE
            }
        }
        // A non-empty number means the status check found the order already taken. The row at
        // `currentPosition` then gets its buttons updated.
        acceptableOrderViewModel.takenOrderNum.observe(viewLifecycleOwner) {
            LoadingDialog.cancelLoading()
            if(it.isNotEmpty()) {
                // 接单过了
                val holder = binding?.acceptableOrderList?.findViewHolderForAdapterPosition(currentPosition) as? AcceptableOrderAdapter.ViewHolder
                if (holder != null) {
                    adapter.updateButtons(currentPosition, holder)
                }
            }
        }
        // The row is found by order number rather than by `currentPosition`, so the right row is
        // removed even if the list changed during the request. The details screen opens even when
        // no row matches.
        acceptableOrderViewModel.acceptedOrderNum.observe(viewLifecycleOwner) {
            LoadingDialog.cancelLoading()
            if(it.isNotEmpty()) {
                // 接单成功
                val index = datas.indexOfFirst { order -> order.orderNum == it }
                if (index >= 0) {
                    datas.removeAt(index)
                    adapter.removeItem(index)
                }
                val intent = Intent(activity, MyOrderDetailsActivity::class.java)
                intent.putExtra("orderNum", it)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        LiveDataBus.getLiveData<String>("acceptOrderSuccess").removeObserver(acceptSuccessObserver)
        LiveDataBus.getLiveData<String>("orderCannotAccept").removeObserver(canNotAcceptObserver)
        LiveDataBus.getLiveData<String>("refreshAcceptOrderList").removeObserver(refreshObserver)
        super.onDestroy()
    }

    /**
     * Loads only while `datas` is empty. This covers the first visit and a list that has been
     * emptied; coming back to a filled list does not reload it.
     */
    override fun onResume() {
        super.onResume()
        if(datas.isEmpty()) {
            LoadingDialog.showLoading(requireContext(), "加载中", false)
            acceptableOrderViewModel.getOrderList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 绑定适配器
        binding?.acceptableOrderList?.layoutManager = LinearLayoutManager(activity)
        adapter = AcceptableOrderAdapter(requireContext())
        binding?.acceptableOrderList?.adapter = adapter
        // The click position indexes `datas` directly, which relies on the list and the adapter
        // staying matched.
        adapter.setOnItemClickListener {
            val intent = Intent(activity, AcceptableOrderDetailsActivity::class.java)
            intent.putExtra("orderType", 0)
            intent.putExtra("orderNum", datas[it].orderNum)
            startActivity(intent)
        }

        adapter.setOnAcceptOrderClickListener { position ->
            checkAuthentication(position)

        }

        // Paging is turned off, so a pull-to-refresh always reloads the whole list.
        binding?.acceptableOrderRefresh?.setEnableLoadMore(false)
        binding?.acceptableOrderRefresh?.setOnRefreshListener {
            LoadingDialog.showLoading(requireContext(), "加载中", false)
            acceptableOrderViewModel.getOrderList()
        }
    }

    /**
     * Runs three checks in a fixed order: certification, then membership, then work type. The
     * first check that fails shows its dialog (type 0, 1 or 2) and stops. For example, a certified
     * user with `memberStatus` "PURCHASED" whose stored work types include the order's type passes
     * all three, and the order's status is then requested.
     */
    private fun checkAuthentication(position: Int) {
        val userInfo = PreferenceCache.getInstance(requireContext()).getObject("userInfo", UserInfoBean::class.java)
        val haveWorkType = PreferenceCache.getInstance(requireContext()).getStringList("haveWorkType")
        // A missing `userInfo` makes this comparison fail, so it is handled the same as an
        // uncertified user.
        if(userInfo?.certificationStatus != true) {
            showCannotAcceptableDialog("你的认证资料尚未上传，无法接单", 0)
            return
        }

        val b = userInfo?.memberStatus == "PURCHASED"
        if(!b) {
            showCannotAcceptableDialog("接单前，请开通会员，否则无法接单", 1)
            return
        }

        val orderBean = datas[position]
        // A null or empty work-type list shows the same type 2 message as a work type that does
        // not match.
        if(haveWorkType.isNullOrEmpty()) {
            // 如果认证工种是空的
            showCannotAcceptableDialog("请认证${ WorkTypeLookup.getWorkTypeName(orderBean.orderType, PreferenceCache.getInstance(requireContext()).getWorkTypeList("workTypeCache")) }工种，开始接单", 2)
        } else {
            // 不为空
            if(haveWorkType.contains(orderBean.orderType)) {
                // 如果包含在里面则说明该工种可以接单
                currentPosition = position
                LoadingDialog.showLoading(requireContext(), "抢单中", false)
                acceptableOrderViewModel.checkOrderStatus(datas[position].orderNum)
            } else {
                // 否则显示不可以接单
                showCannotAcceptableDialog("请认证${ WorkTypeLookup.getWorkTypeName(orderBean.orderType, PreferenceCache.getInstance(requireContext()).getWorkTypeList("workTypeCache")) }工种，开始接单", 2)
            }
        }
    }

    /**
     * Type 0 opens `DataAuthenticationActivity`, type 1 opens `MemberCenterActivity` and type 2
     * opens `AddWorkTypeActivity`. Any other type leaves the button text empty, and confirming
     * only dismisses the dialog.
     */
    private fun showCannotAcceptableDialog(msg: String, type: Int) {
        var btnTxt = ""
        when(type) {
            0 -> {
                btnTxt = "去完善"
            }
            1 -> {
                btnTxt = "去开通"
            }
            2 -> {
                btnTxt = "去认证"
            }
        }
        cannotAcceptableDialog = CustomDialog.CustomDialogBuilder( requireContext()).setTitle(msg).setConfirmButton(btnTxt) {
            cannotAcceptableDialog.dismiss()
            when(type) {
                0 -> {
                    startActivity(Intent(requireContext(),
                        DataAuthenticationActivity::class.java))
                }
                1 -> {
                    startActivity(Intent(requireContext(),
                        MemberCenterActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(requireContext(),
                        AddWorkTypeActivity::class.java))
                }
            }

        }.create()
        cannotAcceptableDialog.show()
    }
}
