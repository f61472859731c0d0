/*
 * Shows forklift fee standards for one city: a ViewPager banner of work types, a horizontal list
 * of specifications for the type on screen, and the prices of the selected specification. When the
 * view is created, the city label is filled from the cached location and the view model loads the
 * forklift cache. Each forkliftType result rebuilds the banner and the specification list, then
 * requests prices for the first specification. Turning a banner page or tapping a specification
 * requests prices again, and the forkCarSpecPrices observer fills the price rows. Picking a city
 * in the address dialog asks the view model for that city's work-type data.
 */
package com.galnotia.master.study.feestandards

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galnotia.master.R
import com.galnotia.master.adapter.BannerAdapter
import com.galnotia.master.adapter.ChoiceCarTypeAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.FeeStandardsPictureBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.FragmentChaCheFeeStandardsDetailsBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.address.AddressLevel
import com.galnotia.master.widget.address.AddressPickerDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChaCheFeeStandardsDetailsFragment :
    BaseFragment<FragmentChaCheFeeStandardsDetailsBinding, FeeStandardsDetailsViewModel>() {
    lateinit var feeStandardsDetailsViewModel: FeeStandardsDetailsViewModel
    lateinit var bannerAdapter: BannerAdapter
    lateinit var choiceCarTypeAdapter: ChoiceCarTypeAdapter
    /**
     * Runs parallel to bannerPictureList: banner page i shows the picture of entry i, so the page
     * index is used directly to look up an entry here.
     */
    var employmentTypeResponses = arrayListOf<WorkTypeCacheBean.EmploymentTypeResponse>()
    var bannerPictureList = arrayListOf<FeeStandardsPictureBean>()
    private lateinit var currentEmploymentTypeResponse: WorkTypeCacheBean.EmploymentTypeResponse

    //当前城市
    var cityCode: String? = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_cha_che_fee_standards_details
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initViewObservable() {
        // onViewCreated calls loadForkliftCache through this field, so this assignment must
        // already have run by then, or the lateinit access throws.
        feeStandardsDetailsViewModel = viewModel as FeeStandardsDetailsViewModel
        feeStandardsDetailsViewModel.forkliftType.observe(viewLifecycleOwner) {
            employmentTypeResponses = it.employmentTypeResponses
            bannerPictureList.clear()
            // Each type's icon is parsed as a JSON array of picture beans. Only the first picture
            // is used; it takes the type's name and becomes that type's banner page.
            employmentTypeResponses.forEach { employmentTypeResponse ->
                val pictureList = Gson().fromJson<ArrayList<FeeStandardsPictureBean>>(
                    employmentTypeResponse.icon,
                    object : TypeToken<ArrayList<FeeStandardsPictureBean?>?>() {}.type
                )
                pictureList[0].name = employmentTypeResponse.name
                bannerPictureList.add(pictureList[0])
            }
            // The banner is rebuilt before the empty check, so an empty result also replaces the
            // old pages with none.
            showBanner()
            if (employmentTypeResponses.isEmpty()) {
                binding?.layoutSpecPrice?.visibility = View.GONE
                return@observe
            }
            // Starts on the first type, matching banner page 0. The adapter's selectedId is then
            // used to request prices for that type's first specification.
            currentEmploymentTypeResponse = employmentTypeResponses[0]
            showCar()
            getSpecData(choiceCarTypeAdapter.selectedId)
        }
        feeStandardsDetailsViewModel.forkCarSpecPrices.observe(viewLifecycleOwner) {
            // An empty price list hides the whole price section and leaves the old texts in place.
            if (it?.isEmpty() == true) {
                binding?.layoutSpecPrice?.visibility = View.GONE
                return@observe
            }
            binding?.layoutSpecPrice?.visibility = View.VISIBLE
            // Only the first price entry is shown; any further entries are ignored.
            val specPriceBean = it?.get(0)
            binding?.tvHourPrice?.text =
                "${NumberUtils.toIntIfWhole(specPriceBean?.price!!)}元/小时"
            val pricesList = specPriceBean?.pricesList
            // All three optional rows are hidden first, so rows from the previously shown
            // specification do not stay visible. Each entry then shows only its own row. Example:
            // entries {minValue 10, price 2.5, more false} and {price 2, more true} show the
            // ladder rows for 10 pieces at 2.5 and the more row at 2. If several entries are not
            // "more", each one overwrites the same ladder texts, so the last one is what stays on
            // screen.
            binding?.layoutLadderCount?.visibility = View.GONE
            binding?.layoutLadderPrice?.visibility = View.GONE
            binding?.layoutMorePrice?.visibility = View.GONE
            if (!pricesList.isNullOrEmpty()) {
                pricesList!!.forEach {
                    if (it.more) {
                        binding?.layoutMorePrice?.visibility = View.VISIBLE
                        binding?.tvMorePrice?.text =
                            "${NumberUtils.toIntIfWhole(it.price)}元/件"
                    } else {
                        binding?.layoutLadderCount?.visibility = View.VISIBLE
                        binding?.tvLadderCount?.text = "${NumberUtils.toIntIfWhole(it.minValue)}件"
                        binding?.layoutLadderPrice?.visibility = View.VISIBLE
                        binding?.tvLadderPrice?.text = "${NumberUtils.toIntIfWhole(it.price)}元/件"
                    }
                }
            }
            else {
                binding?.layoutLadderCount?.visibility = View.GONE
                binding?.layoutLadderPrice?.visibility = View.GONE
                binding?.layoutMorePrice?.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location cached under "locationInfo" only sets the label. cityCode keeps its empty
        // default until a city is confirmed in the dialog.
        val customLocationBean =
            PreferenceCache.getInstance(requireContext()).getObject<CustomLocationBean>(
                "locationInfo", CustomLocationBean::class.java
            )
        if (customLocationBean != null) {
            binding?.tvCity?.text = customLocationBean.city
        } else {
            binding?.tvCity?.text = ""
        }
        binding?.tvCity?.let { cityView ->
            ClickUtils.setOnSingleClickListener(cityView) {
                // A new dialog is built on each click, starting at the cached location, and set to
                // load addresses down to province level before it is shown.
                val mAddressPickerDialog = AddressPickerDialog(requireContext())
                mAddressPickerDialog.setInitialLocation(
                    PreferenceCache.getInstance(requireContext()).getObject(
                        "locationInfo", CustomLocationBean::class.java
                    )
                )
                // Of the three picked values only the city is used; its code becomes cityCode and
                // is sent with the "FORKLIFT" type.
                mAddressPickerDialog.setConfirmListener { _, city, _ ->
                    mAddressPickerDialog.dismiss()
                    binding?.tvCity?.text = city.getName()
                    cityCode = city.getCode()
                    //通过城市获取工种缓存数据
                    feeStandardsDetailsViewModel.fetchWorkTypeCache(
                        "FORKLIFT",
                        cityCode
                    )
                }
                mAddressPickerDialog.loadChinaAddress(AddressLevel.levels.provinceLevel)
                mAddressPickerDialog.showDialog()
                mAddressPickerDialog.load()
            }
        }
        // Triggers the first forkliftType emission, which builds the banner and the specification
        // list.
        feeStandardsDetailsViewModel.loadForkliftCache()
    }

    //banner
    private fun showBanner() {
        // The banner gets a new adapter on every emission. Old page listeners are cleared before
        // one is added, so only one listener is ever active.
        bannerAdapter = BannerAdapter(requireContext(), bannerPictureList)
        binding?.banner?.setPageTransformer(false, BannerScaleTransformer())
        // Keeps three pages on each side of the current one alive.
        binding?.banner?.offscreenPageLimit = 3
        binding?.banner?.adapter = bannerAdapter
        binding?.banner?.clearOnPageChangeListeners()
        binding?.banner?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Switching type resets the selection to the first specification of the new type and
            // requests its prices. With an empty type list there are no pages, so this never runs
            // before showCar has created choiceCarTypeAdapter.
            override fun onPageSelected(index: Int) {
                val specifications = employmentTypeResponses[index].specifications
                choiceCarTypeAdapter.selectedPosition = 0
                choiceCarTypeAdapter.setSpecifications(specifications)
                getSpecData(choiceCarTypeAdapter.selectedId)
            }

        })

    }

    //车型
    private fun showCar() {

        // Uses the first type's specifications, because a rebuilt banner starts on page 0.
        val specifications = employmentTypeResponses[0].specifications
        val carTypeRecyclerView = binding?.rvCarType
        carTypeRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        choiceCarTypeAdapter = ChoiceCarTypeAdapter(requireContext())
        carTypeRecyclerView?.adapter = choiceCarTypeAdapter
        choiceCarTypeAdapter.setSpecifications(specifications)
        choiceCarTypeAdapter.setItemClickListener { position ->
            val preSelectedPosition = choiceCarTypeAdapter.selectedPosition
            // Tapping the row that is already selected does nothing. Otherwise, only the old and
            // new rows are redrawn, and prices are requested for the new selection.
            if (preSelectedPosition != position) {
                choiceCarTypeAdapter.selectedPosition = position
                choiceCarTypeAdapter.notifyItemChanged(preSelectedPosition)
                choiceCarTypeAdapter.notifyItemChanged(position)

                val specificationsBean = choiceCarTypeAdapter.specifications[position]
                val response = employmentTypeResponses[binding?.banner?.currentItem!!]
                getSpecData(choiceCarTypeAdapter.selectedId)
            }
        }
    }

    /**
     * 获取具体规格
     * * @param specificationsId
     */

    private fun getSpecData(specificationsId: Int) {

        // The result comes back through the forkCarSpecPrices observer set up in
        // initViewObservable.
        feeStandardsDetailsViewModel.fetchForkCarSpecPrice(specificationsId)
    }
}
