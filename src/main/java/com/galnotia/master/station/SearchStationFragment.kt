/*
 * Shows a searchable station list and a region picker. Typing in the search box asks
 * SearchStationViewModel to reorder its stations so keyword matches come first, and the reordered
 * list comes back through LiveData into SearchStationAdapter together with the current keyword.
 * The full station list is shown the same way when it arrives non-empty. Tapping the text view
 * opens an AddressPickerDialog, and the county name the user confirms replaces that text.
 */
package com.galnotia.master.station

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.SearchStationAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.databinding.FragmentSearchStationBinding
import com.galnotia.master.utils.click
import com.galnotia.master.widget.address.AddressPickerDialog
import com.galnotia.master.widget.address.AddressLevel
import com.galnotia.master.widget.address.entity.AddressItem

class SearchStationFragment : BaseFragment<FragmentSearchStationBinding, SearchStationViewModel>() {
    lateinit var searchStationViewModel: SearchStationViewModel
    lateinit var stationAdapter: SearchStationAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_search_station
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 48
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {
        searchStationViewModel = viewModel as SearchStationViewModel
        // Null or empty lists are ignored, so an empty result never clears stations already on
        // screen.
        searchStationViewModel.allStationsLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null && it.isNotEmpty()) {
                stationAdapter.setStations(it, searchStationViewModel.currentKeyword)
            }
        })
        // searchListMatchLiveData stays null until the first filterStations call, so on a fresh
        // view this safe call attaches nothing; the text watcher below attaches the observer once
        // the list exists.
        searchStationViewModel.searchListMatchLiveData?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            stationAdapter.setStations(it, searchStationViewModel.currentKeyword)
        })
    }

    lateinit var choiceAddressDialog: AddressPickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.textView?.let {
            it.click(
                {
                    // 初始化选择地址控件
                    choiceAddressDialog = AddressPickerDialog(requireActivity())

                    // 设置选择地址监听事件
                    choiceAddressDialog.setConfirmListener { province: AddressItem, city: AddressItem, county: AddressItem ->
                        choiceAddressDialog.dismiss() //隐藏控件

                        // Only the county is shown; the province and city passed to the listener
                        // are not used.
                        binding?.textView?.text = county.name
                    }

                    choiceAddressDialog.loadChinaAddress(AddressLevel.levels.provinceLevel) // 设置地址类型

                    choiceAddressDialog.showDialog() // 显示地址选择框
                    choiceAddressDialog.load() // 加载城市信息
                }
            )
        }
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(editable: Editable?) {
                var str = editable.toString()

                // Every edit, including deleting back to empty text, re-sorts the whole list; with
                // empty text every station matches, so the original order comes back.
                searchStationViewModel.filterStations(str)
                searchStationViewModel.searchListMatchLiveData?.let { matchLiveData ->
                    if (!matchLiveData.hasObservers()) {
                        matchLiveData.observe(this@SearchStationFragment, androidx.lifecycle.Observer {
                            stationAdapter.setStations(it, searchStationViewModel.currentKeyword)
                        })
                    }
                }
            }

        })
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The observers in initViewObservable call stationAdapter, which is lateinit, so data
        // delivered before this assignment would throw.
        stationAdapter = SearchStationAdapter(activity as Context)
        binding?.recyclerView?.adapter = stationAdapter
        stationAdapter.setSelectStationListener {
        }
    }
}
