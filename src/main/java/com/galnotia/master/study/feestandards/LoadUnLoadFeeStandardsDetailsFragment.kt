/*
 * Shows loading and unloading fee standards as a banner of work types, a row of specifications for
 * the selected type, and price tables for the selected specification. The view model's
 * loadingUnloadingType result rebuilds the banner and the specification row. Choosing a banner
 * page or a specification calls getSpecData, which asks the view model for one of four price lists
 * keyed by the type string. Each price list has its own observer that sets which groups show,
 * through showLayout or showNoData, and fills the shared jianShuList, weightList and fangShuList.
 * Picking a city in the address dialog stores cityCode and fetches the work types again.
 */
package com.galnotia.master.study.feestandards

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.galnotia.master.R
import com.galnotia.master.adapter.BannerAdapter
import com.galnotia.master.adapter.ChoiceCarTypeAdapter
import com.galnotia.master.adapter.SpecPriceAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.FeeStandardsPictureBean
import com.galnotia.master.bean.LoadBanSpecPriceBean
import com.galnotia.master.bean.LoadCarSpecPriceBean
import com.galnotia.master.bean.LoadGuiSpecPriceBean
import com.galnotia.master.bean.SpecPriceBean
import com.galnotia.master.bean.WorkTypeCacheBean.EmploymentTypeResponse
import com.galnotia.master.databinding.FragmentLoadUnloadFeeStandardsDetailsBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.address.AddressLevel
import com.galnotia.master.widget.address.AddressPickerDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LoadUnLoadFeeStandardsDetailsFragment :
    BaseFragment<FragmentLoadUnloadFeeStandardsDetailsBinding, FeeStandardsDetailsViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_load_unload_fee_standards_details
    }

    override fun initVariableId(): Int {
        return 17
    }

    lateinit var feeStandardsDetailsViewModel: FeeStandardsDetailsViewModel
    lateinit var bannerAdapter: BannerAdapter
    lateinit var choiceCarTypeAdapter: ChoiceCarTypeAdapter
    /**
     * Kept in banner order: index n here matches banner page n, and onPageSelected depends on
     * that.
     */
    var employmentTypeResponses: ArrayList<EmploymentTypeResponse> = arrayListOf()
    var bannerPictureList: ArrayList<FeeStandardsPictureBean> = arrayListOf()
    /**
     * The work type whose prices are shown. It is set from index 0 when types arrive and from the
     * selected page afterwards, and the specification click listener reads it.
     */
    private lateinit var currentEmploymentTypeResponse: EmploymentTypeResponse
    private lateinit var jianShuAdapter: SpecPriceAdapter
    private lateinit var weightAdapter: SpecPriceAdapter
    private lateinit var fangShuAdapter: SpecPriceAdapter
    /**
     * These backing lists are reused across responses. Each observer clears one before refilling
     * it and hands the same instance to its adapter.
     */
    var jianShuList = arrayListOf<SpecPriceBean>()
    var weightList = arrayListOf<SpecPriceBean>()
    var fangShuList = arrayListOf<SpecPriceBean>()
    /**
     * Set from the area picked in the address dialog and sent with the work-type fetch. It stays
     * empty until a city is picked.
     */
    var cityCode: String? = ""
    /**
     * Maps a work type string to the matching view model fetch, and each fetch answers on its own
     * LiveData observed in initViewObservable. A type outside these four does nothing, so the
     * price area keeps whatever it showed before.
     */
    private fun getSpecData(type: String, specId: Int) {
        when (type) {
            "UNLOADING_GOODS" ->
                feeStandardsDetailsViewModel.fetchUnloadSpecPrice(specId)

            "UNLOADING_PLATE" ->
                feeStandardsDetailsViewModel.fetchLoadBanSpecPrice(specId)

            "LOADING_CABINET" ->
                feeStandardsDetailsViewModel.fetchLoadGuiSpecPrice(specId)

            "LOADING_CAR" ->
                feeStandardsDetailsViewModel.fetchLoadCarSpecPrice(specId)
        }
    }

    /**
     * Attaches a fresh adapter over bannerPictureList each time types arrive. Old page listeners
     * are cleared first so that a rebuilt banner does not add one more listener, and one more
     * fetch per page change, each time.
     */
    private fun showBanner() {
        bannerAdapter = BannerAdapter(requireContext(), bannerPictureList)
        binding?.a?.setPageTransformer(false, BannerScaleTransformer())
        binding?.a?.offscreenPageLimit = 3
        binding?.a?.adapter = bannerAdapter
        binding?.a?.clearOnPageChangeListeners()
        binding?.a?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Switching work type resets the specification choice to the first entry and loads the
            // new specifications. Only after both steps is selectedId read for the fetch.
            override fun onPageSelected(position: Int) {
                currentEmploymentTypeResponse = employmentTypeResponses[position]
                val specifications = currentEmploymentTypeResponse.specifications
                choiceCarTypeAdapter.selectedPosition = 0

                choiceCarTypeAdapter.setSpecifications(specifications)

                getSpecData(
                    currentEmploymentTypeResponse.type,
                    choiceCarTypeAdapter.selectedId
                )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Builds the specification row from the first work type, matching the initial
     * currentEmploymentTypeResponse. It is only called after the empty check in the type observer,
     * so index 0 exists.
     */
    private fun showCar() {
        val specifications = employmentTypeResponses[0].specifications
        binding?.h?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        choiceCarTypeAdapter = ChoiceCarTypeAdapter(requireContext())
        binding?.h?.adapter = choiceCarTypeAdapter
        choiceCarTypeAdapter.setSpecifications(specifications)
        // Here it is the tapped position. Tapping the selected entry does nothing. Otherwise both
        // rows are redrawn and prices are fetched for the tapped specification's id: moving from 0
        // to 2 refreshes rows 0 and 2 and fetches with specifications[2].id.
        choiceCarTypeAdapter.setItemClickListener {
            val lastSelectedPosition = choiceCarTypeAdapter.selectedPosition
            if (lastSelectedPosition != it) {
                choiceCarTypeAdapter.selectedPosition = it
                choiceCarTypeAdapter.notifyItemChanged(lastSelectedPosition)
                choiceCarTypeAdapter.notifyItemChanged(it)
                val specification = choiceCarTypeAdapter.specifications[it]
                getSpecData(
                    currentEmploymentTypeResponse.type,
                    specification.id
                )
            }
        }
    }

    /**
     * Sets the starting visibility of the price groups for a type. The price observers call it
     * before filling data and may hide a group again when its tier list is empty. LOADING_CABINET
     * and LOADING_CAR share one branch that keeps c hidden.
     */
    private fun showLayout(type: String) {
        when (type) {
            "UNLOADING_GOODS" -> {
                binding?.g?.visibility = View.GONE
                binding?.e?.visibility = View.GONE
                binding?.c?.visibility = View.GONE

                // The YPT and KH rows are shown by the price loop, only for the types that came back.
                binding?.d?.visibility = View.GONE
                binding?.f?.visibility = View.GONE
            }

            "UNLOADING_PLATE" -> {
                binding?.g?.visibility = View.VISIBLE
                binding?.e?.visibility = View.VISIBLE
                binding?.c?.visibility = View.VISIBLE

                binding?.d?.visibility = View.GONE
                binding?.f?.visibility = View.GONE
            }

            "LOADING_CABINET", "LOADING_CAR" -> {
                binding?.g?.visibility = View.VISIBLE
                binding?.e?.visibility = View.VISIBLE
                binding?.c?.visibility = View.GONE

                binding?.d?.visibility = View.GONE
                binding?.f?.visibility = View.GONE
            }
        }
    }

    /**
     * Hides all five price groups. It is used for an empty type list and for any null or empty
     * price response.
     */
    private fun showNoData() {
        binding?.f?.visibility = View.GONE
        binding?.d?.visibility = View.GONE
        binding?.e?.visibility = View.GONE
        binding?.c?.visibility = View.GONE
        binding?.g?.visibility = View.GONE
    }

    /**
     * Casts the base view model once and registers five observers, all bound to
     * viewLifecycleOwner.
     */
    override fun initViewObservable() {
        feeStandardsDetailsViewModel = viewModel as FeeStandardsDetailsViewModel
        // Rebuilds the banner and the specification row, then fetches prices for the first type.
        // An empty response list leaves the banner empty and hides the price groups.
        feeStandardsDetailsViewModel.loadingUnloadingType.observe(viewLifecycleOwner) {
            employmentTypeResponses = it.employmentTypeResponses
            bannerPictureList.clear()
            for (employmentTypeResponse in employmentTypeResponses) {
                // Each type's icon field holds a JSON array of pictures. Only the first entry is
                // used, and its name is overwritten with the type's name.
                val splitList: ArrayList<FeeStandardsPictureBean> = Gson().fromJson(
                    employmentTypeResponse.icon, object :
                        TypeToken<ArrayList<FeeStandardsPictureBean>?>() {}.type
                )
                splitList.apply {
                    this[0].name = employmentTypeResponse.name
                }
                // Adding exactly one picture per type keeps banner positions aligned with
                // employmentTypeResponses indices.
                bannerPictureList.add(splitList[0])
            }
            // The banner is rebuilt even when the list is empty, so pages left from an earlier
            // response are replaced by an empty adapter.
            showBanner()
            if (employmentTypeResponses.isEmpty()) {
                showNoData()
                return@observe
            }
            // The first fetch is for type 0 and the specification adapter's starting selection.
            currentEmploymentTypeResponse = employmentTypeResponses[0]
            showCar()
            getSpecData(
                currentEmploymentTypeResponse.type,
                choiceCarTypeAdapter.selectedId
            )
        }
        // For UNLOADING_GOODS prices, showLayout first hides every group. Each entry of type YPT
        // or KH then reveals its row and fills the weight, volume and piece prices, so weightPrice
        // 12 becomes "12元/T". Entries of other types are skipped, and a repeated type overwrites
        // the earlier text.
        feeStandardsDetailsViewModel.unloadSpecPrices.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                showNoData()
                return@observe
            }
            showLayout("UNLOADING_GOODS")
            for (specPriceBean in it) {
                val type = specPriceBean.type
                if (type == "YPT") {
                    binding?.d?.visibility = View.VISIBLE
                    binding?.s?.text =
                        "${specPriceBean.weightPrice}元/T"
                    binding?.o?.text =
                        "${specPriceBean.volumePrice}元/方"
                    binding?.q?.text =
                        "${specPriceBean.partitionCountPrice}元/件"
                }
                if (type == "KH") {
                    binding?.f?.visibility = View.VISIBLE
                    binding?.r?.text =
                        "${specPriceBean.weightPrice}元/T"
                    binding?.n?.text =
                        "${specPriceBean.volumePrice}元/方"
                    binding?.p?.text =
                        "${specPriceBean.partitionCountPrice}元/件"
                }
            }
        }
        // For UNLOADING_PLATE prices, only the first entry is read. The piece, volume and weight
        // tiers each fill their list and show their group when present, or hide it when null or
        // empty.
        feeStandardsDetailsViewModel.loadBanSpecPrices.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                showNoData()
                return@observe
            }
            showLayout("UNLOADING_PLATE")
            val invoiceFeeStandardsDetailBean = it[0]
            run {
                val specPrices: ArrayList<LoadBanSpecPriceBean.SpecPrice>? =
                    invoiceFeeStandardsDetailBean.specPrices
                if (!specPrices.isNullOrEmpty()) {
                    jianShuList.clear()
                    for (specPrice in specPrices) {
                        // A tier flagged more gets the fixed over-the-maximum label instead of a
                        // range. Otherwise minValue 1 and maxValue 10 give "1件 ~ 10件", and price
                        // 50 gives "50元". The volume and weight blocks below build their labels
                        // the same way with their own units.
                        val stepName =
                            if (specPrice.more) "超出最大件数" else "${specPrice.minValue}件 ~ ${specPrice.maxValue}件"
                        val price = "${specPrice.price}元"
                        jianShuList.add(SpecPriceBean(stepName, price))
                    }
                    jianShuAdapter.setData(jianShuList)
                    binding?.e?.visibility = View.VISIBLE
                } else {
                    binding?.e?.visibility = View.GONE
                }
            }
            run {
                val specPrices: List<LoadBanSpecPriceBean.SquareSpecPrice>? =
                    invoiceFeeStandardsDetailBean.squareSpecPrices
                if (!specPrices.isNullOrEmpty()) {
                    fangShuList.clear()
                    for (specPrice in specPrices) {
                        val stepName =
                            if (specPrice.more) "超出最大方数" else "${specPrice.minValue}方 ~ ${specPrice.maxValue}方"
                        val price = "${specPrice.price}元"
                        fangShuList.add(SpecPriceBean(stepName, price))
                    }
                    fangShuAdapter.setData(fangShuList)
                    binding?.c?.visibility = View.VISIBLE
                } else {
                    binding?.c?.visibility = View.GONE
                }
            }
            run {
                val specPrices: List<LoadBanSpecPriceBean.WeightSpecPrice>? =
                    invoiceFeeStandardsDetailBean.weightSpecPrices
                if (!specPrices.isNullOrEmpty()) {
                    weightList.clear()
                    for (specPrice in specPrices) {
                        val stepName =
                            if (specPrice.more) "超出最大重量" else "${specPrice.minValue}T ~ ${specPrice.maxValue}T"
                        val price = "${specPrice.price}元"
                        weightList.add(SpecPriceBean(stepName, price))
                    }
                    weightAdapter.setData(weightList)
                    binding?.g?.visibility = View.VISIBLE
                } else {
                    binding?.g?.visibility = View.GONE
                }
            }
        }
        // LOADING_CABINET prices use only the first entry and fill the piece and weight tiers. A
        // present tier relies on showLayout having made its group visible, and an absent tier
        // hides its group.
        feeStandardsDetailsViewModel.loadGuiSpecPrices.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                showNoData()
                return@observe
            }
            showLayout("LOADING_CABINET")
            val invoiceFeeStandardsDetailBean = it[0]
            run {
                val specPrices: List<LoadGuiSpecPriceBean.ItemSpecPrice>? =
                    invoiceFeeStandardsDetailBean.itemSpecPrices
                if (!specPrices.isNullOrEmpty()) {
                    jianShuList.clear()
                    for (specPrice in specPrices) {
                        val stepName =
                            if (specPrice.more) "超出最大件数" else "${specPrice.minValue}件 ~ ${specPrice.maxValue}件"
                        val price = "${specPrice.price}元"
                        jianShuList.add(SpecPriceBean(stepName, price))
                    }
                    jianShuAdapter.setData(jianShuList)
                } else {
                    binding?.e?.visibility = View.GONE
                }
            }
            run {
                val specPrices: List<LoadGuiSpecPriceBean.WeightSpecPrice>? =
                    invoiceFeeStandardsDetailBean.weightSpecPrices
                if (!specPrices.isNullOrEmpty()) {
                    weightList.clear()
                    for (specPrice in specPrices) {
                        val stepName =
                            if (specPrice.more) "超出最大重量" else "${specPrice.minValue}T ~ ${specPrice.maxValue}T"
                        val price = "${specPrice.price}元"
                        weightList.add(SpecPriceBean(stepName, price))
                    }
                    weightAdapter.setData(weightList)
                } else {
                    binding?.g?.visibility = View.GONE
                }
            }
        }
        // LOADING_CAR follows the same steps as the cabinet observer, reading the car piece and
        // weight tiers instead.
        feeStandardsDetailsViewModel.loadCarSpecPrices.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                showNoData()
                return@observe
            }
            showLayout("LOADING_CAR")
            val invoiceFeeStandardsDetailBean = it[0]
            run {
                val specPrices: List<LoadCarSpecPriceBean.CarItemSpecPrice>? =
                    invoiceFeeStandardsDetailBean.carItemSpecPrices
                if (!specPrices.isNullOrEmpty()) {
                    jianShuList.clear()
                    for (specPrice in specPrices) {
                        val stepName =
                            if (specPrice.more) "超出最大件数" else "${specPrice.minValue}件 ~ ${specPrice.maxValue}件"
                        val price = "${specPrice.price}元"
                        jianShuList.add(SpecPriceBean(stepName, price))
                    }
                    jianShuAdapter.setData(jianShuList)
                } else {
                    binding?.e?.visibility = View.GONE
                }
            }
            run {
                val specPrices: List<LoadCarSpecPriceBean.CarWeightSpecPrice>? =
                    invoiceFeeStandardsDetailBean.carWeightSpecPrices
                if (!specPrices.isNullOrEmpty()) {
                    weightList.clear()
                    for (specPrice in specPrices) {
                        val stepName =
                            if (specPrice.more) "超出最大重量" else "${specPrice.minValue}T ~ ${specPrice.maxValue}T"
                        val price = "${specPrice.price}元"
                        weightList.add(SpecPriceBean(stepName, price))
                    }
                    weightAdapter.setData(weightList)
                } else {
                    binding?.g?.visibility = View.GONE
                }
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        //没有参数
    }

    /**
     * Sets up the three tier lists before any data is requested, since the price observers call
     * setData on these adapters. It uses feeStandardsDetailsViewModel, which initViewObservable
     * must have assigned before this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        binding?.i?.addItemDecoration(dividerItemDecoration)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding?.i?.layoutManager = linearLayoutManager
        fangShuAdapter = SpecPriceAdapter(requireContext())
        binding?.i?.adapter = fangShuAdapter

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        binding?.j?.addItemDecoration(dividerItemDecoration)
        val linearLayoutManager2 = LinearLayoutManager(requireContext())
        binding?.j?.layoutManager = linearLayoutManager2
        jianShuAdapter = SpecPriceAdapter(requireContext())
        binding?.j?.adapter = jianShuAdapter

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        binding?.l?.addItemDecoration(dividerItemDecoration)
        val linearLayoutManager3 = LinearLayoutManager(requireContext())
        binding?.l?.layoutManager = linearLayoutManager3
        weightAdapter = SpecPriceAdapter(requireContext())
        binding?.l?.adapter = weightAdapter

        // The cache load is requested only after all three adapters exist.
        feeStandardsDetailsViewModel.loadLoadingUnloadingCache()
        // The city label starts from the cached location and is blank when none is cached.
        val customLocationBean =
            PreferenceCache.getInstance(requireContext())
                .getObject("locationInfo", CustomLocationBean::class.java)
        if (customLocationBean != null) {
            binding?.m?.text = customLocationBean.city
        } else {
            binding?.m?.text = ""
        }
        // Each time the picker opens, it starts from the cached location rather than from the last
        // area picked, because the confirm listener does not update the cache.
        binding?.m?.click({
            val addressPickerDialog = AddressPickerDialog(requireContext())
            addressPickerDialog.setInitialLocation(
                PreferenceCache.getInstance(
                    requireContext()
                ).getObject("locationInfo", CustomLocationBean::class.java)
            )
            // On confirm, the dialog closes, the label shows the area name, and the work types are
            // fetched again for that area's code. The other two callback arguments are ignored.
            addressPickerDialog.setConfirmListener { _, area, _ ->
                addressPickerDialog.dismiss()
                binding?.m?.text = area.name
                cityCode = area.code
                feeStandardsDetailsViewModel.fetchWorkTypeCache("LOADING_UNLOADING", cityCode)
            }
            // The picker is set to the province level before the dialog is shown and loaded.
            addressPickerDialog.loadChinaAddress(AddressLevel.levels.provinceLevel)
            addressPickerDialog.showDialog()
            addressPickerDialog.load()
        })
    }
}
