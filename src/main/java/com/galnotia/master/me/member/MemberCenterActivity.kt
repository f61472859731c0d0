/*
 * Runs the membership center screen, which shows the cached user profile, selectable price tiers,
 * a purchase-record list that keeps scrolling, and a rules link. onCreate reads the user from
 * PreferenceCache, fills the header views and wires the tier list and click handlers. It then asks
 * the view model for its data, and the observers registered in initViewObservable write each
 * result into the views. onCreate's closing calls need memberCenterViewModel, which only
 * initViewObservable assigns. A global "buyMemberSuccess" event is observed from initParam until
 * onDestroy and switches the shown status to purchased.
 */
package com.galnotia.master.me.member

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.MemberBuyRecordAdapter
import com.galnotia.master.adapter.MemberRechargeTypeAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MemberBuyRecodBean
import com.galnotia.master.bean.MemberReduceBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityMemberCenterBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.web.WebActivity
import com.galnotia.master.widget.CustomToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar

class MemberCenterActivity :
    BaseActivity<ActivityMemberCenterBinding, MemberCenterViewModel>() {
    /**
     * Copy of the latest non-empty tier list, which is the same data the tier adapter holds. The
     * adapter's click positions and selectedPosition index into it.
     */
    private val reduceList = ArrayList<MemberReduceBean>()
    private val buyRecordList = ArrayList<MemberBuyRecodBean>()
    private val handler = Handler()
    /**
     * Kept so that a newer record list or onDestroy can cancel the running infinite scroll.
     */
    private var recordAnimator: ValueAnimator? = null
    lateinit var memberRechargeTypeAdapter: MemberRechargeTypeAdapter
    /**
     * Filled from the cache in onCreate. The purchase observer changes memberStatus only on this
     * object, and nothing here writes it back to PreferenceCache.
     */
    lateinit var userInfoBean: UserInfoBean
    lateinit var memberCenterViewModel: MemberCenterViewModel
    /**
     * A false event changes nothing. A true event marks the user purchased and hides view e.
     */
    private val buyMemberObserver = Observer<Boolean> {
        if (it) {
            userInfoBean.memberStatus = "PURCHASED"
            binding?.m?.setText("会员")
            binding?.e?.visibility = View.GONE
        }
    }

    private fun onAgreementChanged(it: Boolean) {
        if (it) {
            binding?.i?.visibility = View.GONE
        } else {
            binding?.i?.visibility = View.VISIBLE
        }
    }

    private fun onReduceListChanged(it: ArrayList<MemberReduceBean>?) {
        // A null or empty update keeps the previous tiers and button text, so reduceList never
        // goes back to empty once it has been filled.
        if (it == null || it.isEmpty()) {
            return
        }

        reduceList.clear()
        reduceList.addAll(it)
        // The button text always starts with the first tier's amount. For example, an amount of 30
        // gives the ￥ sign, then 30, then the fixed label.
        binding?.h?.setText("￥" + "${reduceList[0].amount} 立即开通")
        memberRechargeTypeAdapter.setDatas(reduceList)
    }

    private fun onRecordsChanged(it: ArrayList<MemberBuyRecodBean>?) {
        if (it == null || it.isEmpty()) {
            return
        }
        buyRecordList.clear()
        buyRecordList.addAll(it)
        // A new layout manager and adapter are created on every non-empty update, replacing the
        // previous ones.
        binding?.f?.layoutManager = LinearLayoutManager(this)
        val buyRecordAdapter = MemberBuyRecordAdapter(this)
        binding?.f?.adapter = buyRecordAdapter
        buyRecordAdapter.setDatas(buyRecordList)
        // The value climbs by about 671,088 per millisecond (Int.MAX_VALUE / 3200) and restarts at
        // 0 every 3.2 s. It repeats until a newer list replaces it or the activity is destroyed.
        recordAnimator?.cancel()
        val valueAnimator = ValueAnimator.ofInt(0, Int.MAX_VALUE)
        recordAnimator = valueAnimator
        valueAnimator.duration = 3200
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { onScrollAnimation(it) }
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.start()
    }

    private fun onScrollAnimation(animator: ValueAnimator) {
        // Each animation frame starts a new smooth scroll that treats the animated value as an
        // adapter position.
        val value = animator.animatedValue as Int
        binding?.f?.smoothScrollToPosition(value)
    }

    /**
     * The same loading flag also decides whether onPayClick goes ahead, so a false value both
     * shows icon_member and blocks payment.
     */
    private fun updateMemberIcon(it: Boolean) {
        if (it) {
            binding?.a?.setImageDrawable(resources.getDrawable(R.mipmap.member_new))
        } else {
            binding?.a?.setImageDrawable(resources.getDrawable(R.mipmap.icon_member))
        }
    }

    private fun openMembershipRules(view: View) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", "https://www.app.example/agreement-file/membership.htm")
            putExtra("title", "示例会员费规则")
        })
    }

    private fun onPayClick(view: View) {
        // Reads a fresh copy from the cache rather than using the field, so the certification
        // check follows the stored profile.
        val userInfoBean = PreferenceCache.getInstance(this)
            .getObject("userInfo", UserInfoBean::class.java) as UserInfoBean
        if (!userInfoBean.certificationStatus) {
            CustomToast.showToast(this, "请先进行个人认证")
            return
        }

        // Only an explicit false blocks payment. A null value passes this check.
        if (memberCenterViewModel.loading.value == false) {
            CustomToast.showToast(this, "请阅读并同意会员费规则")
            return
        }

        // Nothing happens until at least one tier has arrived.
        if (reduceList.isEmpty()) {
            return
        }
        val intent = Intent(this, PayActivity::class.java).apply {
            putExtra("channelType", "HYGM")
            // Sends the tier at the adapter's selectedPosition, which must be a valid index into
            // reduceList.
            putExtra("member", reduceList[memberRechargeTypeAdapter.selectedPosition])
        }
        startActivity(intent)
    }

    private fun onRetryClick(view: View) {
        memberCenterViewModel.getFreeMember()
    }

    override fun initViewObservable() {
        memberCenterViewModel = viewModel as MemberCenterViewModel
        memberCenterViewModel.memberVisible.observe(this, Observer {
            onAgreementChanged(it)
        })
        memberCenterViewModel.reduceList.observe(this, Observer {
            onReduceListChanged(it)
        })
        memberCenterViewModel.buyRecordList.observe(this, Observer {
            onRecordsChanged(it)
        })
        memberCenterViewModel.loading.observe(this, Observer {
            updateMemberIcon(it)
        })
        memberCenterViewModel.maxReduceText.observe(this, Observer {
            binding?.maxReduceText?.text = it
        })
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // observeForever is not tied to the lifecycle, so the matching removeObserver in onDestroy
        // is required to stop callbacks to this activity.
        LiveDataBus.getLiveData<Boolean>("buyMemberSuccess")
            .observeForever(buyMemberObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        binding?.h?.let {
            ClickUtils.setOnSingleClickListener(it) { v: View ->
                onPayClick(v)
            }
        }
        val cache = PreferenceCache.getInstance(this)
        userInfoBean =
            cache.getObject("userInfo", UserInfoBean::class.java) as UserInfoBean
        // Falls back to the bundled me_head image when the avatar is null or empty. Either image
        // is cropped to a circle.
        Glide.with(this)
            .load(if (userInfoBean?.avatar.isNullOrEmpty()) R.mipmap.me_head else userInfoBean?.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding?.d!!)
        binding?.l?.setText(userInfoBean.name)
        // Any other status, including null, blanks the text. In this code only the expired and
        // unpurchased branches make view e visible, and the purchase observer hides it again.
        when (userInfoBean.memberStatus) {
            "EXPIPED" -> {
                binding?.m?.setText("已过期")
                binding?.e?.visibility = View.VISIBLE
            }
            "PURCHASED" -> {// 已经购买
                binding?.m?.setText("会员")
            }
            "UNPURCHASED" -> {// 未购买
                binding?.m?.setText("非会员")
                binding?.e?.visibility = View.VISIBLE
            }
            else -> {
                binding?.m?.setText("")
            }
        }

        binding?.i?.let {
            ClickUtils.setOnSingleClickListener(it) { v: View ->
                onRetryClick(v)
            }
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.g?.layoutManager = layoutManager
        memberRechargeTypeAdapter = MemberRechargeTypeAdapter(this)
        binding?.g?.adapter = memberRechargeTypeAdapter
        // Item clicks only change the button text. The clicked position is valid for reduceList
        // because onReduceListChanged gives the adapter that same list.
        memberRechargeTypeAdapter.setItemClickListener {
            val memberReduceBean = reduceList[it]
            binding?.h?.setText("￥" + "${memberReduceBean.amount} 立即开通")
        }
        binding?.j?.let {
            ClickUtils.setOnSingleClickListener(it) { v: View ->
                openMembershipRules(v)
            }
        }
        // Results from these calls reach the screen only through the observers registered in
        // initViewObservable.
        memberCenterViewModel.getMemberMaxReduce()
        memberCenterViewModel.getMemberReduceList()
        memberCenterViewModel.getMemberBuyRecodeList()
        memberCenterViewModel.checkFreeMember()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<Boolean>("buyMemberSuccess").removeObserver(buyMemberObserver)
        // Cancelling stops the infinite animation so its update listener no longer scrolls the
        // list after destruction.
        recordAnimator?.cancel()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_center
    }

    // data-binding variable id of the view model
    override fun initVariableId(): Int {
        return 25
    }
}
