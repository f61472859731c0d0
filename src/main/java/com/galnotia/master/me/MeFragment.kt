/*
 * Builds the user's profile page from three sources: the cached user and station, income totals
 * and the bound station from the view model, and three grids of tiles that open other screens. The
 * station name can arrive from the preference cache when the view is created, from the view
 * model's bound-station LiveData reloaded on every resume, or from the "bindStation" bus key. Each
 * of these writes the same two views and stationName, and whether stationName is empty decides
 * where the station link leads. Three bus observers are attached with observeForever in initParam
 * and detached in onDestroy. meViewModel is assigned only in initViewObservable, so that must run
 * before onViewCreated and onResume use it.
 */
package com.galnotia.master.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.MeCommonUseServiceAdapter
import com.galnotia.master.adapter.MeMoreServiceAdapter
import com.galnotia.master.adapter.MeMyOrderAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.StationBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.FragmentMeBinding
import com.galnotia.master.me.customerservice.CustomerServiceCenterActivity
import com.galnotia.master.me.myorder.MyOrderActivity
import com.galnotia.master.me.set.SetActivity
import com.galnotia.master.me.systemdispatchorder.SystemDispatchOrderActivity
import com.galnotia.master.me.team.MyTeamActivity
import com.galnotia.master.me.wallet.MyWalletActivity
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.message.MessageActivity
import com.galnotia.master.station.BindedStationActivity
import com.galnotia.master.station.ChoiceStationActivity
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * 描述：我的界面
 */
class MeFragment : BaseFragment<FragmentMeBinding, MeViewModel>() {

    private var noCallPermissionDialog: CustomDialog? = null
    private var unbindStationDialog: CustomDialog? = null
    /**
     * Set by showUserInfoData when the cache holds a user, and by avatarObserver; showMemberStatus
     * and buySuccessObserver read it, so one of those must have run first.
     */
    lateinit var userInfoBean: UserInfoBean

    /**
     * String values of the member status field; showMemberStatus compares against the same
     * "PURCHASED" text that buySuccessObserver writes from PURCHASED.
     */
    companion object {
        const val UNPURCHASED = "UNPURCHASED"      //未购买
        const val PURCHASED = "PURCHASED"          //已购买
        const val EXPIPED = "EXPIPED"              //已过期
    }

    lateinit var meViewModel: MeViewModel


    /**
     * observeForever binds these observers to no lifecycle, so they fire whenever a value is set;
     * onDestroy removes the same three instances, and any key added here needs a matching removal
     * there.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        LiveDataBus.getLiveData<StationBean.Record>("bindStation").observeForever(observer)
        LiveDataBus.getLiveData<Boolean>("userInfo").observeForever(avatarObserver)
        LiveDataBus.getLiveData<Boolean>("buyMemberSuccess").observeForever(buySuccessObserver)
    }

    override fun initViewObservable() {
        meViewModel = viewModel as MeViewModel
        // A non-null result writes total revenue, total order count and day revenue as plain
        // strings into three bound views; a null result leaves the earlier text in place.
        meViewModel.getOrderAndIncome().observe(viewLifecycleOwner, { result ->
            if (result != null) {
                binding?.r?.text = "${result.totalRevenue}"
                binding?.n?.text = "${result.totalOrder}"
                binding?.m?.text = "${result.dayRevenue}"
            }
        })

        // Fires on each emission that onResume's reload triggers; setting stationName here makes
        // the station link open the details screen instead of the picker.
        meViewModel.bindedStationVO.observe(viewLifecycleOwner, { result ->
            stationName = result?.name!!
            binding?.q?.text = result?.name
            binding?.l?.text = "查看详情"
        })

    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_me
    }

    override fun initVariableId(): Int {
        return BR.meViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
         // Detaches the observers added in initParam; because observeForever ignores lifecycle,
         // skipping this would keep this fragment reachable from the bus after destruction.
         LiveDataBus.getLiveData<StationBean.Record>("bindStation").removeObserver(observer)
        LiveDataBus.getLiveData<Boolean>("userInfo").removeObserver(avatarObserver)
        LiveDataBus.getLiveData<Boolean>("buyMemberSuccess").removeObserver(buySuccessObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the page returns to the foreground, so a station bound on another screen
        // reaches the view through bindedStationVO.
        meViewModel.loadBindedStation()
    }

    /**
     * Empty means no station is known yet; the link click below branches on it.
     */
    private var stationName = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //获取我的收入
        meViewModel.loadOrderAndIncome()

        //显示信息
        showUserInfoData()

        //设置绑定站点
        val bindedStationBean =
            PreferenceCache.getInstance(requireContext()).getObject(
                "bindedStation",
                BindedStationBean::class.java
            )
        // With no cached station, the two views show a placeholder title and a prompt to bind, and
        // stationName stays empty.
        if (bindedStationBean == null) {
            binding?.q?.text = "我的站点"
            binding?.l?.text = "请先绑定站点"
        } else {
            stationName = bindedStationBean.name!!
            binding?.q?.text = bindedStationBean.name
            binding?.l?.text = "查看详情"
        }
        binding?.l?.let {
            ClickUtils.setOnSingleClickListener(it, {
                // Example: with no cached station and no later update, stationName is "" and the
                // tap opens the picker with from=bindStation; once any source sets a name, the
                // same tap opens the bound-station screen.
                if (stationName.isEmpty()) {
                    val intent = Intent(requireContext(), ChoiceStationActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("from", "bindStation")
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    startActivity(Intent(activity, BindedStationActivity::class.java))
                }

            })
        }

        //我的订单
        binding?.i?.layoutManager = GridLayoutManager(context, 4)
        // context?.let yields null when the fragment is detached, and the list is then left with
        // no adapter and no listener.
        val meMyOrderAdapter = context?.let { MeMyOrderAdapter(it) }
        binding?.i?.adapter = meMyOrderAdapter
        meMyOrderAdapter?.setListener(object : MeMyOrderAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(activity, MyOrderActivity::class.java)
                // The tapped tile index is passed on as "position"; for example, the third tile
                // sends 2.
                intent.putExtra("position", position)
                startActivity(intent)
            }

        })

        //常用服务
        binding?.j?.layoutManager = GridLayoutManager(activity, 4)
        val meCommonUseServiceAdapter = context?.let { MeCommonUseServiceAdapter(it) }
        binding?.j?.adapter = meCommonUseServiceAdapter
        meCommonUseServiceAdapter?.setListener(object :
            MeCommonUseServiceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Each index maps to a fixed target; index 1 only shows a toast, and any index
                // above 3 does nothing.
                when (position) {
                    0 -> startActivity(Intent(activity, SystemDispatchOrderActivity::class.java))
                    1 -> {
                        CustomToast.showToast(requireContext(), "暂缓开通")
                    }
                    2 -> startActivity(Intent(activity, MyWalletActivity::class.java))
                    3 -> startActivity(Intent(activity, MessageActivity::class.java))
                }
            }

        })

        //更多服务
        binding?.h?.layoutManager = GridLayoutManager(activity, 4)
        val meMoreServiceAdapter = context?.let { MeMoreServiceAdapter(it) }
        binding?.h?.adapter = meMoreServiceAdapter
        meMoreServiceAdapter?.setListener(object : MeMoreServiceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Indices 0 to 3 each open one screen; any other index is ignored.
                when (position) {
                    0 -> startActivity(Intent(activity, AddWorkTypeActivity::class.java))
                    1 -> startActivity(Intent(activity, MyTeamActivity::class.java))
                    2 -> startActivity(
                        Intent(
                            activity,
                            CustomerServiceCenterActivity::class.java
                        )
                    )
                    3 -> startActivity(Intent(activity, SetActivity::class.java))
                }
            }

        })
    }


    /**
     * 显示个人信息
     */
    private fun showUserInfoData() {
        // With no user cached under "userInfo", the method returns before userInfoBean is set, so
        // the avatar, name and member views keep their layout defaults.
        val cachedUserInfo = PreferenceCache.getInstance(requireContext()).getObject(
            "userInfo",
            UserInfoBean::class.java
        )
        if (null == cachedUserInfo) {
            return
        }
        userInfoBean = cachedUserInfo
        //加载头像
        Glide.with(this)
            .load(
                userInfoBean.avatar.let { avatar ->
                    if (avatar != null && avatar.isNotEmpty())
                        avatar else R.drawable.pic_default_avatar
                }
            )
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding!!.d)


        //加载名称
        binding?.t?.text = userInfoBean.name

        //加载实名认证信息
        if (userInfoBean.certificationStatus) {
            binding?.u?.visibility = View.VISIBLE
            binding?.u?.text = userInfoBean.gender
            binding?.s?.visibility = View.VISIBLE
            binding?.s?.text = "${userInfoBean.age}岁"
            binding?.b?.visibility = View.GONE
        } else {
            binding?.u?.visibility = View.GONE
            binding?.s?.visibility = View.GONE
            binding?.b?.visibility = View.VISIBLE
            binding?.b?.setImageResource(R.drawable.icon_uncertified_gender)
        }
        showMemberStatus()
    }

    /**
     * Only the exact string "PURCHASED" shows a and sets the upgraded icon on e; UNPURCHASED,
     * EXPIPED, null or any other value takes the else branch.
     */
    private fun showMemberStatus() {
        //加载会员购买状态
        when (userInfoBean.memberStatus) {
            "PURCHASED" -> {
                binding?.a?.visibility = View.VISIBLE
                binding?.e?.setImageResource(R.drawable.icon_up_member_time)
            }
            else -> {
                binding?.a?.visibility = View.GONE
                binding?.e?.setImageResource(R.drawable.icon_me_top)
            }
        }
    }

    /**
     * Applies a station posted on the "bindStation" key the same way the view model observer does,
     * which also switches the link to the details screen.
     */
    private val observer = Observer<StationBean.Record> { result ->
        stationName = result.name
        binding?.q?.text = result.name
        binding?.l?.text = "查看详情"
    }

    /**
     * A true value marks the in-memory user as purchased and repeats the PURCHASED view changes
     * from showMemberStatus; false changes nothing.
     */
    private val buySuccessObserver = Observer<Boolean> { result ->
        if (result) {
            userInfoBean.memberStatus = MeFragment.PURCHASED
            binding?.a?.visibility = View.VISIBLE
            binding?.e?.setImageResource(R.drawable.icon_up_member_time)
        }
    }

    /**
     * Ignores the posted Boolean, rereads the cached user and reloads only the avatar; name,
     * certification and member views are not refreshed here.
     */
    private val avatarObserver = Observer<Boolean> {
        userInfoBean = PreferenceCache.getInstance(requireContext()).getObject(
            "userInfo",
            UserInfoBean::class.java
        ) as UserInfoBean
        //加载头像
        Glide.with(this)
            .load(userInfoBean.avatar.let { avatar ->
                if (avatar != null && avatar.isNotEmpty())
                    avatar else R.drawable.pic_default_avatar
            })
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding!!.d)
    }
}
