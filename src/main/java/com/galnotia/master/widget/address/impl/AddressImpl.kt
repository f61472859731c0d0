/*
 * Supplies the address picker with data: AssetAddressLoader reads and parses the province file on
 * a background thread, and AddressWheelAdapter maps the parsed list onto the picker's linked
 * wheels. Each wheel's list depends on the indexes chosen in the wheels before it, and lookups
 * accept either a name or a code.
 */
package com.galnotia.master.widget.address.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galnotia.master.widget.address.contract.AddressDataListener
import com.galnotia.master.widget.address.contract.AddressLoader
import com.galnotia.master.widget.address.contract.AddressParser
import com.galnotia.master.widget.address.entity.AddressItem
import com.galnotia.master.widget.address.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

/** Reads an asset off the main thread and hands the parsed provinces back on the main thread. */
class AssetAddressLoader(context: Context, private val fileName: String) : AddressLoader {
    /**
     * The application context is kept, so a loader does not hold on to an Activity.
     */
    private val context = context.applicationContext

    override fun load(listener: AddressDataListener, parser: AddressParser) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            // An exception here or in parseData leaves the thread before the post, so showData is
            // not called.
            val text = context.assets.open(fileName).bufferedReader().use { it.readText() }
            val data = parser.parseData(text)
            handler.post { listener.showData(data) }
        }.start()
    }
}

/** Province, city and county wheels over the parsed data; level 0 shows all three, 1 leaves out counties. */
class AddressWheelAdapter(private val data: List<ProvinceEntity>, private val level: Int) : LinkageProvider {
    override fun firstLevelVisible() = true

    /**
     * Level 0 gives 3 wheels, level 1 gives 2.
     */
    override fun countLevel() = 3 - level

    override fun provideFirstData(): List<ProvinceEntity> = data

    override fun linkageSecondData(firstIndex: Int) = data.getOrNull(firstIndex)?.cities ?: emptyList()

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<AddressItem> =
        if (countLevel() < 3) emptyList() else linkageSecondData(firstIndex).getOrNull(secondIndex)?.counties ?: emptyList()

    override fun findFirstIndex(firstValue: Any?) = indexOf(data, firstValue)

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?) = indexOf(linkageSecondData(firstIndex), secondValue)

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?) =
        indexOf(linkageThirdData(firstIndex, secondIndex), thirdValue)

    /**
     * Compares the value's string with each item's name and code; a value matching neither gives
     * -1 from indexOfFirst, which maxOf turns into 0, the first item.
     */
    private fun indexOf(items: List<AddressItem>, value: Any?) =
        maxOf(0, items.indexOfFirst { it.name == value?.toString() || it.code == value?.toString() })
}
