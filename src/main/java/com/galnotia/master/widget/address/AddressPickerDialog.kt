/*
 * Shows a bottom-anchored dialog with three linked wheels of provinces, cities and counties, and
 * passes the chosen triple to a confirm callback. The caller sets the initial location and confirm
 * listener and picks a source with loadChinaAddress or setLoader. The caller then calls load,
 * which hands this dialog to the loader as the listener whose showData fills the wheel. The
 * province, city and county fields hold the shared selection: onCreate creates them, the initial
 * location or the first data entries seed them, and each wheel change replaces them.
 */
package com.galnotia.master.widget.address

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.databinding.DialogChoiceCityBinding
import com.galnotia.master.utils.click
import com.galnotia.master.widget.address.contract.AddressDataListener
import com.galnotia.master.widget.address.contract.AddressLoader
import com.galnotia.master.widget.address.contract.AddressParser
import com.galnotia.master.widget.address.contract.AddressParserFactory
import com.galnotia.master.widget.address.contract.OnAddressLoadListener
import com.galnotia.master.widget.address.contract.OnAddressPickedListener
import com.galnotia.master.widget.address.entity.AddressItem
import com.galnotia.master.widget.address.entity.ProvinceEntity
import com.galnotia.master.widget.address.impl.AddressWheelAdapter
import com.galnotia.master.widget.address.impl.AssetAddressLoader
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout

class AddressPickerDialog(private val activity: Activity, themeResId: Int) :
    Dialog(activity, themeResId), AddressDataListener {
    private var binding: DialogChoiceCityBinding? = null
    /**
     * Assigned from the binding in onCreate, so showData must run after the dialog has been
     * created.
     */
    lateinit var wheelLayout: LinkageWheelLayout

    private var loader: AddressLoader? = null
    private var parser: AddressParser? = null

    @AddressLevel
    private var level = 0
    private var pickedListener: OnAddressPickedListener? = null
    private var loadListener: OnAddressLoadListener? = null

    /**
     * Created in onCreate; reading them earlier, including in showData, throws because they are
     * lateinit.
     */
    lateinit var province: AddressItem
    lateinit var city: AddressItem
    lateinit var county: AddressItem

    private var initialLocation: CustomLocationBean? = null
    /**
     * Must be set before the title view is tapped, since the click handler calls it
     * unconditionally.
     */
    private lateinit var confirmListener: (AddressItem, AddressItem, AddressItem) -> Unit

    /**
     * Casts the context, so passing anything other than an Activity throws ClassCastException.
     */
    constructor(context: Context) : this(context as Activity, R.style.DialogTheme)

    private fun loadFromAsset(fileName: String, level: Int) {
        loadWithParser(fileName, level, AddressParserFactory(AddressParserFactory.DefaultAddressParser()))
    }

    private fun loadWithParser(fileName: String, level: Int, parserFactory: AddressParserFactory) {
        this.level = level
        val loader: AddressLoader = AssetAddressLoader(
            context,
            fileName
        )
        setLoader(loader, parserFactory)
    }

    override fun showData(data: List<ProvinceEntity>) {
        wheelLayout.setData(AddressWheelAdapter(data, level))
        if (initialLocation != null) {
            wheelLayout.s(
                province.name,
                city.name, county.name
            )
        } else {
            // Without an initial location, the selection defaults to the first province, its first
            // city and that city's first county. An empty province list throws here, while a null
            // cities or counties list leaves the later names and codes null.
            val firstProvince = data[0]
            province.name = firstProvince?.name
            province.code = firstProvince?.code
            val firstCity = firstProvince?.cities?.get(0)
            city.name = firstCity?.name
            city.code = firstCity?.code
            val firstCounty = firstCity?.counties?.get(0)
            county.name = firstCounty?.name
            county.code = firstCounty?.code
        }
    }

    /**
     * Does nothing until a loader is set; the parser assertion is only evaluated when a loader
     * exists, and setLoader always stores both together.
     */
    fun load() {
        loader?.load(this, parser!!)
    }

    fun setLoader(loader: AddressLoader, parser: AddressParser) {
        this.loader = loader
        this.parser = parser
    }

    fun loadChinaAddress(level: Int) {
        loadFromAsset("china_address.json", level)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_choice_city,
            null,
            false
        )
        binding?.root?.let { setContentView(it) }
        // The window spans the full width at the bottom of the screen over a transparent
        // background, and touches outside it do not cancel it.
        val window = window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        window?.setGravity(Gravity.BOTTOM)
        val attrs = window?.attributes
        attrs?.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attrs
        setCanceledOnTouchOutside(false)

        wheelLayout = binding!!.wheelLayout

        province = AddressItem()
        city = AddressItem()
        county = AddressItem()

        // Copying the initial location here means confirming without scrolling returns its names
        // and codes unchanged.
        if (initialLocation != null) {
            province.name = initialLocation?.province
            province.code = initialLocation?.provinceCode
            city.name = initialLocation?.city
            city.code = initialLocation?.cityCode
            county.name = initialLocation?.district
            county.code = initialLocation?.districtCode
        }
        // The indices are ignored; each wheel's current item is read and cast, so the adapter must
        // supply AddressItem objects or this throws.
        wheelLayout.setOnLinkageSelectedListener { firstIndex, secondIndex, thirdIndex ->
            province = wheelLayout.firstWheelView.currentItem as AddressItem
            city = wheelLayout.secondWheelView.currentItem as AddressItem
            county = wheelLayout.thirdWheelView.currentItem as AddressItem
        }
        // The title view acts as the confirm button: it dismisses first, then passes the current
        // triple to the listener.
        binding?.titleView?.click({
            dismiss()
            confirmListener(province, city, county)
        })
        // Closing dismisses without calling the confirm listener.
        binding?.closeIcon?.click({ dismiss() })
    }

    fun setConfirmListener(listener: (AddressItem, AddressItem, AddressItem) -> Unit) {
        confirmListener = listener
    }

    fun setOnAddressLoadListener(onAddressLoadListener: OnAddressLoadListener) {
        loadListener = onAddressLoadListener
    }

    fun setOnAddressPickedListener(onAddressPickedListener: OnAddressPickedListener) {
        pickedListener = onAddressPickedListener
    }

    /**
     * Must be called before the dialog is first shown, since onCreate copies it into the selection
     * then.
     */
    fun setInitialLocation(location: CustomLocationBean?) {
        initialLocation = location
    }

    fun showDialog() {
        show()
    }
}
