/*
 * Drives the home screen by showing cached location, certification and station data when the view
 * is created, then rendering whatever HomeViewModel's LiveData emits. Work-type data decides
 * between a certification prompt and the order-status switch. A non-empty list calls
 * fetchOpenOffOrder, whose result comes back through openOffOrderStatus to toggle push delivery
 * and the status card. Two LiveDataBus channels are observed for the fragment's whole lifetime and
 * released in onDestroy. A Handler runnable pages the warning ViewPager every 8 seconds, and a
 * repeating ValueAnimator scrolls the system-notice list; lifecycle callbacks stop, pause or
 * cancel both.
 */
package com.galnotia.master.home

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.ups.JPushUPSManager
import com.galnotia.master.adapter.HomeImportNoticeAdapter
import com.galnotia.master.adapter.HomeListPagerAdapter
import com.galnotia.master.adapter.HomeSystemNoticeAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.FragmentHomeBinding
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.station.ChoiceStationActivity
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomDialog

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Assigned only at the start of initViewObservable by casting viewModel; being lateinit, any
     * earlier read throws.
     */
    lateinit var homeViewModel: HomeViewModel
    private lateinit var homeImportNoticeAdapter: HomeImportNoticeAdapter
    private lateinit var homeListPagerAdapter: HomeListPagerAdapter
    private lateinit var bindStationNoticeDialog: CustomDialog
    /**
     * Posts viewPagerRunnable with an 8000 ms delay to page the warning carousel, both from the
     * warningData observer and from carouselViewPager itself.
     */
    private val handler = Handler()
    private val viewPagerRunnable: () -> Unit = { carouselViewPager() }

    private var textToSpeech: TextToSpeech? = null

    /**
     * Kept so a newer notice list can cancel the running animator and so onPause, onResume and
     * onDestroy can pause, resume or cancel it.
     */
    private var noticeAnimator: ValueAnimator? = null

    /**
     * Only a true value rereads the cached CustomLocationBean; false is ignored, and a missing
     * bean or city falls back to the fixed placeholder text.
     */
    private val observer =  Observer<Boolean>{
        if (it){
            val bean = PreferenceCache.getInstance(requireContext()).getObject("locationInfo", CustomLocationBean::class.java)
            binding?.cityText?.text = bean?.city ?: "未知城市"
        }
    }

    /**
     * Only hides the certification banner; nothing in this class shows it again after a true
     * value.
     */
    private val authenticationObserver =  Observer<Boolean>{
        if (it){
            binding?.authLayout?.visibility =  View.GONE
        }
    }



    override fun initContentView(savedInstanceState: Bundle?): Int {
        return 2131427454
    }

    override fun initVariableId(): Int {
        return 20
    }

    /**
     * observeForever is not bound to any lifecycle, so the matching removeObserver calls in
     * onDestroy are what stop these observers from firing after the fragment is gone.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        LiveDataBus.getLiveData<Boolean>("locationInfo").observeForever(observer)

        LiveDataBus.getLiveData<Boolean>("authenticationSuccess").observeForever(authenticationObserver)
    }


    override fun initViewObservable() {
        // 工种认证
        homeViewModel = viewModel as HomeViewModel
        homeViewModel.workTypeData?.observe(viewLifecycleOwner) {
            // A null or empty list stores an empty "haveWorkType" list, so the cached value always
            // matches the latest emission.
            if (it == null || it.isEmpty()) {
                PreferenceCache.getInstance(requireContext()).putStringList("haveWorkType", ArrayList())
                binding?.let { b ->
                    b.statusIcon.setImageResource(2131165410)
                    b.statusText.text = "工种认证"
                    b.statusHint.text = "工种认证后才可以接单赚钱"
                    b.authIcon.visibility = View.VISIBLE
                    b.statusSwitch.visibility = View.GONE
                    // Tapping the status card in this state opens AddWorkTypeActivity to add a
                    // work type.
                    ClickUtils.setOnSingleClickListener(b.statusLayout, {
                        startActivity(Intent(requireContext(), AddWorkTypeActivity::class.java))
                    })
                }
            } else {
                val list = arrayListOf<String>()
                // For example, two records with orderType "A" and "B" store ["A", "B"] under
                // "haveWorkType".
                it.forEach {
                    list.add(it.orderType)
                }
                PreferenceCache.getInstance(requireContext()).putStringList("haveWorkType", list)
                binding?.authIcon?.visibility = View.GONE
                binding?.statusSwitch?.visibility = View.VISIBLE
                // The open or off status it fetches arrives later through openOffOrderStatus,
                // which then sets the switch state.
                homeViewModel.fetchOpenOffOrder()
            }
        }

        homeViewModel.ratingData.observe(viewLifecycleOwner) {
            binding?.totalOrderText?.text = it?.totalOrder?.toString()?: "null"
            // ratingRate and finishRate are shown only when present.
            it?.ratingRate?.let { r -> binding?.ratingText?.text = "${NumberUtils.toIntIfWhole(r)}%" }
            it?.finishRate?.let { r -> binding?.finishRateText?.text = "${NumberUtils.toIntIfWhole(r)}%" }
        }

        homeViewModel.openOffOrderStatus?.observe(viewLifecycleOwner) {
            binding?.statusHint?.text = "随时随地开工"
            // Only the exact string "1" counts as listening; any other value, including null,
            // takes the resting branch and turns push off.
            if (it == "1") {
                JPushUPSManager.turnOnPush(requireContext()) {

                }

                binding?.statusLayout?.setBackgroundResource(2131165622)
                binding?.statusText?.text = "听单中"
                binding?.statusIcon?.setImageResource(2131165410)
                binding?.statusSwitch?.setSwitchStatus(true)
            } else {
                JPushUPSManager.turnOffPush(requireContext()) {

                }
                binding?.statusLayout?.setBackgroundResource(2131165623)
                binding?.statusText?.text = "休息中"
                binding?.statusIcon?.setImageResource(2131165411)
                binding?.statusSwitch?.setSwitchStatus(false)
            }
        }

        homeViewModel.messageData?.observe(viewLifecycleOwner) {
            val list = arrayListOf<MessageBean.Record>()
            // Only the first two records are shown.
            list.addAll(it.records.take(2))
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(requireContext(), 2131165591)
            // The !! throws if the drawable cannot be loaded.
            decoration.setDrawable(drawable!!)
            binding?.importNoticeList?.addItemDecoration(decoration)
            binding?.importNoticeList?.layoutManager = LinearLayoutManager(activity)
            // A new adapter is built on every emission, replacing the previous one.
            homeImportNoticeAdapter = HomeImportNoticeAdapter(requireContext())
            binding?.importNoticeList?.adapter = homeImportNoticeAdapter
            homeImportNoticeAdapter.setRecords(list)
        }


        homeViewModel.warningData.observe(viewLifecycleOwner) {
            // An empty list leaves the pager as it was and does not start the carousel.
            if (it.isNotEmpty()) {
                homeListPagerAdapter = HomeListPagerAdapter(requireContext())
                binding?.viewPager?.adapter = homeListPagerAdapter
                homeListPagerAdapter.setData(it)
                // Starts the carousel; each later step is reposted by carouselViewPager.
                handler.postDelayed(viewPagerRunnable, 8000)
            }
        }

        homeViewModel.systemNoticeData?.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) return@observe
            binding?.systemNoticeList?.layoutManager = LinearLayoutManager(requireContext())
            val adapter = HomeSystemNoticeAdapter(requireContext())
            binding?.systemNoticeList?.adapter = adapter
            adapter.setData(list)

            // Cancels the previous animator first so only one of them scrolls the list.
            noticeAnimator?.cancel()
            // The value rises linearly from 0 toward Int.MAX_VALUE during each 5000 ms cycle and
            // restarts from 0, and every update asks the list to scroll to that position.
            val animator = ValueAnimator.ofInt(0, Int.MAX_VALUE)
            noticeAnimator = animator
            animator.duration = 5000
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding?.systemNoticeList?.smoothScrollToPosition(value)
            }
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<Boolean>("locationInfo").removeObserver(observer)
        LiveDataBus.getLiveData<Boolean>("authenticationSuccess").removeObserver(authenticationObserver)
        noticeAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending carousel step so the pager does not advance while the fragment is
        // paused.
        handler.removeCallbacks(viewPagerRunnable)
        noticeAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the notice scrolling that onPause paused.
        noticeAnimator?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = PreferenceCache.getInstance(requireContext()).getObject("locationInfo", CustomLocationBean::class.java)
        binding?.cityText?.text = bean?.city ?: "未知城市"

        val userInfo = PreferenceCache.getInstance(requireContext()).getObject("userInfo", UserInfoBean::class.java)

        // Only an explicit true hides the banner; a missing userInfo or a false status shows it.
        if (userInfo?.certificationStatus == true) {
            binding?.authLayout?.visibility = View.GONE
        } else {
            binding?.authLayout?.visibility = View.VISIBLE
        }

        val firstLogin = PreferenceCache.getInstance(requireContext()).getStringOrDefault("firstLogin", "")
        val bindedStationBean = PreferenceCache.getInstance(requireContext()).getObject("bindedStation", BindedStationBean::class.java)
        // The dialog appears only when "firstLogin" is still empty and no bound station is cached.
        // For example, on a first launch with no station both checks fail, so the dialog is shown
        // and "firstLogin" is then set, which suppresses it on every later view creation.
        if (!firstLogin.isNullOrEmpty() || bindedStationBean != null) {
            return
        }

        val ssb = SpannableStringBuilder()
        ssb.append("接单前请先绑定站点，不然无法正常接单")
        val span = ForegroundColorSpan(resources.getColor(2131034157))
        // Colors the characters at indices 5 to 8, the four characters 绑定站点, in the given color.
        ssb.setSpan(span, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bindStationNoticeDialog = CustomDialog.CustomDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle("温馨提示")
            .setMessageSpan(ssb)
            .setCancelButton("取消") {
                bindStationNoticeDialog.dismiss()
            }
            .setConfirmButton("确认") {
                bindStationNoticeDialog.dismiss()
                val intent = Intent(requireContext(), ChoiceStationActivity::class.java)
                val bundle = Bundle()
                // Tells ChoiceStationActivity that it was opened from the bind-station prompt.
                bundle.putString("from", "bindStation")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            .create()
        bindStationNoticeDialog.show()
        PreferenceCache.getInstance(requireContext()).putString("firstLogin", "firstLogin")
    }

    /**
     * Lets code outside the fragment set the city text; it does nothing while the binding is null.
     */
    fun setCity(city: String) {
        binding?.cityText?.text = city
    }

    private fun carouselViewPager() {
        // Returns without reposting when the view is gone, which ends the carousel loop.
        if (null == binding?.viewPager) return
        val currentItem: Int? = binding?.viewPager?.currentItem
        // Advances one page with smooth scrolling, for example from item 3 to item 4, and reposts
        // itself 8000 ms later.
        binding?.viewPager?.setCurrentItem(currentItem!! + 1, true)
        handler.postDelayed(viewPagerRunnable, 8000)
    }
}
