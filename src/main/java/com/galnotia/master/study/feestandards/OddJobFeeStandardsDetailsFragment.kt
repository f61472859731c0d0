/*
 * Shows odd-job fee standards for a city: a banner of work types and the hourly, daily and
 * per-item prices of the selected one. On view creation it fills the city label from the cached
 * location and wires the city picker. It also asks FeeStandardsDetailsViewModel to load cached
 * temporary-worker data; confirming a city fetches that data again for the chosen city code. Each
 * arrival of work types rebuilds the banner and requests prices for the first type. Selecting
 * another banner page requests that type's prices, and the price observer shows or hides the price
 * layout from the reply.
 */
package com.galnotia.master.study.feestandards

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.galnotia.master.R
import com.galnotia.master.adapter.BannerAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.FeeStandardsPictureBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.FragmentOddJobFeeStandardsDetailsBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.address.AddressLevel
import com.galnotia.master.widget.address.AddressPickerDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OddJobFeeStandardsDetailsFragment :
    BaseFragment<FragmentOddJobFeeStandardsDetailsBinding, FeeStandardsDetailsViewModel>() {
    /**
     * Work types from the latest temporaryWorkersType value. These are index-aligned with
     * bannerPictureList, so banner page n maps to employmentTypeResponses[n].
     */
    var employmentTypeResponses = ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>()
    private lateinit var currentEmploymentTypeResponse: WorkTypeCacheBean.EmploymentTypeResponse
    var bannerPictureList = ArrayList<FeeStandardsPictureBean>()
    lateinit var bannerAdapter: BannerAdapter
    lateinit var feeStandardsDetailsViewModel: FeeStandardsDetailsViewModel
    /**
     * Code of the city confirmed in the picker; it stays empty until a city is chosen.
     */
    var cityCode: String? = ""
    /**
     * Passes three specification ids, taken from specifications at indices 0, 1 and 2 by both
     * callers, to the view model's odd-job price request.
     */
    private fun getSpecData(code1: Int, code2: Int, code3: Int) {
        feeStandardsDetailsViewModel.fetchOddJobSpecPrice(code1, code2, code3)
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_odd_job_fee_standards_details
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initViewObservable() {
        // Assigned here before the observers are registered; getSpecData and the city confirm
        // listener go through this field.
        feeStandardsDetailsViewModel = viewModel as FeeStandardsDetailsViewModel
        feeStandardsDetailsViewModel.temporaryWorkersType.observe(viewLifecycleOwner) {

            employmentTypeResponses = it.employmentTypeResponses

            bannerPictureList.clear()
            // Each work type contributes the first picture of its JSON-decoded icon array, with
            // the type's name copied onto it. As a result, banner page order follows work-type
            // order.
            for (employmentTypeResponse in employmentTypeResponses) {
                val gson = Gson()
                val typeToken = object : TypeToken<ArrayList<FeeStandardsPictureBean>>() {}.type
                val pictureBeans: ArrayList<FeeStandardsPictureBean> =
                    gson.fromJson(employmentTypeResponse.icon, typeToken)
                pictureBeans[0].name = employmentTypeResponse.name
                bannerPictureList.add(pictureBeans[0])
            }
            // The banner is rebuilt before the empty check, so an empty list also replaces the old
            // pages with none.
            showBanner()
            if (employmentTypeResponses.isEmpty()) {
                binding?.priceLayout?.visibility = View.GONE
                return@observe
            }

            // The first type is priced directly, since no page-selection event fires for the
            // initial page.
            currentEmploymentTypeResponse = employmentTypeResponses[0]
            val specData = currentEmploymentTypeResponse.specifications

            Log.d("零工收费", specData[0].id.toString())
            Log.d("零工收费", specData[1].id.toString())
            Log.d("零工收费", specData[2].id.toString())
            getSpecData(specData[0].id, specData[1].id, specData[2].id)
        }
        feeStandardsDetailsViewModel.oddJobPrice.observe(viewLifecycleOwner) {
            //请求到了价格，更新这个价格
            if (it == null) {
                binding?.priceLayout?.visibility = View.GONE
                return@observe
            }
            // Only hourPrice decides visibility: an empty hourPrice hides the whole layout even
            // when dayPrice or itemPrice hold values.
            if (it.hourPrice.isEmpty()) {
                binding?.priceLayout?.visibility = View.GONE
            } else {
                binding?.priceLayout?.visibility = View.VISIBLE
                binding?.hourPriceText?.text = it.hourPrice
                binding?.dayPriceText?.text = it.dayPrice
                binding?.itemPriceText?.text = it.itemPrice
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label shows the cached location's city, or empty text when no location is cached.
        val locationBean =
            PreferenceCache.getInstance(requireContext())
                .getObject("locationInfo", CustomLocationBean::class.java)
        if (locationBean != null) {
            binding?.cityText?.text = locationBean.city
        } else {
            binding?.cityText?.text = ""
        }
        //城市
        binding?.cityText?.let {
            it.click(View.OnClickListener {
                //城市选择器
                val cityPickerView = AddressPickerDialog(requireContext())
                // This is read again on each click, so the picker opens at whatever location is
                // cached at that moment.
                val locationBean =
                    PreferenceCache.getInstance(requireContext())
                        .getObject(
                            "locationInfo",
                            CustomLocationBean::class.java
                        )
                cityPickerView.setInitialLocation(locationBean)

                /**
                 * 三级联动效果
                 */
                cityPickerView.setConfirmListener { provinceData,
                                                    cityData,
                                                    twonData ->
                    cityPickerView.dismiss()
                    binding?.cityText?.text = cityData.name
                    // The new code is used to fetch work types again. The result comes back
                    // through the temporaryWorkersType observer, which rebuilds the banner and
                    // requests prices for the first type.
                    cityCode = cityData.code
                    feeStandardsDetailsViewModel.fetchWorkTypeCache(
                        "TEMPORARY_WORKERS",
                        cityCode
                    )
                }
                /**
                 * 显示行政区域选择器
                 */
                cityPickerView.loadChinaAddress(AddressLevel.levels.provinceLevel)
                cityPickerView.showDialog()
                cityPickerView.load()
            })
        }
        // Starts the first load; its result arrives through temporaryWorkersType, observed in
        // initViewObservable.
        feeStandardsDetailsViewModel.loadTemporaryWorkersCache()
    }


    private fun showBanner() {
        // A new adapter is built on every call, wrapping the same bannerPictureList that the
        // observer refilled in place.
        bannerAdapter = BannerAdapter(requireContext(), bannerPictureList)

        binding?.bannerPager?.setPageTransformer(false, BannerScaleTransformer())
        // Keeps up to three pages on each side of the current one built, so the neighbouring
        // scaled pages stay ready beside it.
        binding?.bannerPager?.offscreenPageLimit = 3
        binding?.bannerPager?.adapter = bannerAdapter
        //添加滑动的监听
        binding?.bannerPager?.clearOnPageChangeListeners()
        binding?.bannerPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The position indexes employmentTypeResponses directly, relying on the banner
                // holding exactly one page per work type in the same order.
                currentEmploymentTypeResponse = employmentTypeResponses[position]
                val specData = currentEmploymentTypeResponse.specifications

                Log.d("零工收费", "走这里了")


                getSpecData(specData[0].id, specData[1].id, specData[2].id)

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }
}
