/*
 * Contracts for the address picker's data: a loader gets the text, a parser turns it into a
 * ProvinceEntity list, and the data listener receives that list. AddressParserFactory forwards
 * parseData to the parser it wraps.
 */
package com.galnotia.master.widget.address.contract

import com.galnotia.master.widget.address.entity.ProvinceEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

interface AddressDataListener {
    fun showData(data: List<ProvinceEntity>)
}

interface AddressLoader {
    fun load(listener: AddressDataListener, parser: AddressParser)
}

interface AddressParser {
    fun parseData(text: String): List<ProvinceEntity>
}

interface OnAddressLoadListener

interface OnAddressPickedListener

class AddressParserFactory(parser: AddressParser) : AddressParser by parser {
    /** Reads [{"code","name","cityList":[{"code","name","areaList":[{"code","name"}]}]}]. */
    class DefaultAddressParser : AddressParser {
        /**
         * The anonymous TypeToken keeps the element type, so Gson builds ProvinceEntity objects
         * rather than maps.
         */
        override fun parseData(text: String): List<ProvinceEntity> =
            Gson().fromJson(text, object : TypeToken<List<ProvinceEntity>>() {}.type)
    }
}
