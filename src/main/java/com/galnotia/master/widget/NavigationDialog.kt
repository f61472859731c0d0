/*
 * Shows a bottom sheet listing the installed map apps, drawn from a fixed set of four package
 * names, and opens the chosen one with a view intent aimed at the order address. The constructor
 * must scan installed packages before handing navigationList to NavigationAdapter, because that
 * list is lateinit and only loadInstalledNavigationApps fills it. The adapter reports the tapped
 * position, which indexes that same list. startNavigation then builds an app-specific URI from the
 * address's latitude and longitude and, where the scheme uses it, the encoded address text.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.NavigationAdapter
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.NavigationSystemBean
import com.galnotia.master.databinding.DialogChoiceNavigationBinding
import com.galnotia.master.utils.click

class NavigationDialog(
    activity: Activity,
    navigationLatLongBean: MyOrderDetailsBean.Addres
    ) {


    private var binding: DialogChoiceNavigationBinding? = null
    private var dialog: Dialog? = null
    /**
     * Holds the activity; used to build the adapter, query the package manager and launch the map
     * intents.
     */
    private var context: Context? = activity
    lateinit var navigationLatLongBean :MyOrderDetailsBean.Addres
    lateinit var navigationAdapter: NavigationAdapter
    /**
     * Filled in installed-package order with recognised map packages only, so it is empty when
     * none of them is installed.
     */
    lateinit var navigationList:ArrayList<NavigationSystemBean>
    init {
        this.navigationLatLongBean = navigationLatLongBean
        val inflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choice_navigation, null, false)
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        dialog!!.setContentView(binding!!.root)
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(R.color.color_clear)
        window?.setWindowAnimations(R.style.BaseActionDialogBottomAnim)
        window?.setGravity(Gravity.BOTTOM)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        dialog!!.setCanceledOnTouchOutside(false)

        binding?.navigationList?.layoutManager = LinearLayoutManager(context)
        navigationAdapter = NavigationAdapter(context as Activity)
        binding?.navigationList?.adapter = navigationAdapter
        // Must run before setData, since this call is what initialises navigationList.
        loadInstalledNavigationApps()
        navigationAdapter.setData(navigationList)

        navigationAdapter.setSelectNavigationListener {
            // Dismissing nulls the dialog reference but leaves navigationList untouched, so the
            // reported position still resolves to the tapped entry.
            dismiss()
            val bean = navigationList[it]
            startNavigation(bean)
        }

        // The title text serves as the close control, since outside taps are disabled above.
        binding?.titleText?.click({
            onCloseClicked()
        })

        dialog?.show()
    }




    /**
     * 关闭点击
     */
    private fun onCloseClicked() {
        dialog?.dismiss()
        // Nulling the reference turns later close or dismiss calls into no-ops.
        dialog = null
    }


   private fun startNavigation(bean: NavigationSystemBean) {
        // The branches use the same four package names that loadInstalledNavigationApps accepts,
        // so every listed entry has a matching branch; any other name does nothing.
        when(bean.navigationPackageName){
            "com.tencent.map"->{
                // Driving route request with empty origin fields; the destination address is
                // URI-encoded and the coordinates are joined as latitude,longitude, for example
                // 31.2,121.5.
                val uri = Uri.parse("qqmap://map/routeplan?type=drive" +
                        "&from=" + ""+
                        "&fromcoord=" +""  +
                        "&to=" + Uri.encode(navigationLatLongBean.address) +
                        "&tocoord=" + navigationLatLongBean.latitude + "," + navigationLatLongBean.longitude +
                        "&policy=0" +
                        "&referer=appName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            }
            "com.google.android.apps.maps"->{
                val uri = Uri.parse("google.navigation:q=" + navigationLatLongBean.latitude + "," + navigationLatLongBean.longitude)
                // Only this branch pins the intent to a specific package; the others rely on the
                // system resolving the custom URI scheme.
                context?.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps"))
            }
            "com.baidu.BaiduMap"->{
                // Passes only the coordinates, with no address text.
                val uri = Uri.parse("baidumap://map/geocoder?location=" +navigationLatLongBean.latitude + "," + navigationLatLongBean.longitude)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            }
            "com.autonavi.minimap"->{
                // Route request with empty start coordinates and a fixed start name; the
                // destination carries latitude, longitude and the encoded address.
                val uri = Uri.parse(
                    "androidamap://route?sourceApplication=appName"
                            + "&slat=" + "" + "&slon=" + "" + "&sname=" + "我的位置"
                            + "&dlat=" + navigationLatLongBean.latitude + "&dlon=" + navigationLatLongBean.longitude + "&dname=" + Uri.encode(navigationLatLongBean.address)
                            + "&dev=0" + "&t=2")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            }
        }


    }

    private fun loadInstalledNavigationApps() {
        val packageManager: PackageManager? =
            context?.packageManager
        // GET_META_DATA only adds metadata to each result; the loop below reads just packageName.
        val installedPackages = packageManager?.getInstalledPackages(PackageManager.GET_META_DATA)

        navigationList = arrayListOf()
        for (packageInfo in installedPackages!!) {
            val packageName = packageInfo.packageName
            // 在此检查包名或其他条件来确定是否为导航应用
            when(packageName){
                "com.tencent.map"->{
                    navigationList.add(NavigationSystemBean("腾讯地图",packageName))
                }
                "com.google.android.apps.maps"->{
                    navigationList.add(NavigationSystemBean("谷歌地图",packageName))
                }
                "com.baidu.BaiduMap"->{
                    navigationList.add(NavigationSystemBean("百度地图",packageName))
                }
                "com.autonavi.minimap"->{
                    navigationList.add(NavigationSystemBean("高德地图",packageName))
                }
            }


        }
    }


    /**
     * Public form of onCloseClicked with the same effect; the selection listener also calls it
     * before launching navigation.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }


}
