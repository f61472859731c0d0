/*
 * Runs a three-step identity verification screen: choosing a province, city and county (prefilled
 * from a cached location), capturing the front and back of an ID card, then face recognition. The
 * `step` field is shared by the back and next click handlers, which move between pages by toggling
 * view visibility. ID card captures and face recognition run in other activities and come back
 * through onActivityResult keyed by request codes 1001–1003, while 1004 marks a return from the
 * system app-settings page. Camera permission is requested once with an explanation panel; later
 * taps without the permission offer a dialog that opens settings. An observer registered in
 * onCreate and removed in onDestroy finishes the screen when "dataAuthenticationIsClose" posts
 * true on LiveDataBus.
 */
package com.galnotia.master.authentication

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.IdCardOcrBean
import com.galnotia.master.databinding.ActivityDataAuthenticationBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.address.AddressLevel
import com.galnotia.master.widget.address.AddressPickerDialog
import com.galnotia.master.widget.address.entity.AddressItem
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.Calendar

class DataAuthenticationActivity : BaseActivity<ActivityDataAuthenticationBinding, DataAuthenticationViewModel>() {

    companion object

    /**
     * Current page: 0 address, 1 ID card photos, 2 face recognition. Both the back handler on b
     * and the next handler on v branch on it, so any new page must be added to both, with matching
     * visibility changes.
     */
    private var step: Int = 0
    lateinit var dataAuthenticationViewModel: DataAuthenticationViewModel
    lateinit var choiceAddressDialog: AddressPickerDialog
    /**
     * province, city and county are replaced with empty AddressItem instances in onCreate, then
     * filled from the cache or the picker; step 0 only checks that the province name is non-empty.
     */
    var province: AddressItem? = null
    var city: AddressItem? = null
    var county: AddressItem? = null
    /**
     * Set by the idCardLiveData observer; the 1003 result uses it with !!, which relies on step 2
     * being reachable only after that LiveData holds a value.
     */
    private var idCardInfo: IdCardOcrBean? = null
    private lateinit var noCameraDialog: CustomDialog
    /**
     * 0 means front side and 1 back side, mapping to request codes 1001 and 1002. It is stored in
     * a field because the permission callback and the return from settings (1004) run later and
     * must still know which side to capture.
     */
    private var recognitionType = 0

    /**
     * An empty path means that side has not been captured yet; the upload starts only once both
     * paths are non-empty.
     */
    private var frontImagePath = ""
    private var backImagePath = ""

    /**
     * Kept in a field so the exact same instance can be removed in onDestroy; observeForever is
     * not tied to the lifecycle and would otherwise keep this activity referenced.
     */
    private val dialogCloseObserver = Observer<Boolean> { isClose -> if (isClose) finish() }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_data_authentication
    }

    override fun initVariableId(): Int {
        return 13
    }

    /**
     * Watches the recognition result from the view model and fills the name, age, gender and ID
     * number labels whenever a non-null value arrives.
     */
    override fun initViewObservable() {
        dataAuthenticationViewModel = viewModel as DataAuthenticationViewModel
        dataAuthenticationViewModel.idCardLiveData.observe(this) {
            idCardInfo = it
            if (idCardInfo != null) {
                binding?.v?.setBackgroundResource(R.drawable.next_step_button_bg_grey)
                binding?.n?.visibility = View.VISIBLE
                binding?.u?.text = idCardInfo?.name
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                // Age is the current calendar year minus the first four characters of birthDay
                // parsed as an integer, so month and day are ignored. A birthDay shorter than four
                // characters or not numeric throws here.
                val birthYear = idCardInfo?.birthDay?.substring(0, 4)?.toInt()
                if (idCardInfo != null)
                    idCardInfo?.age = (year - birthYear!!)
                // The computed age is also written back into idCardInfo, so the same object later
                // sent to faceRecognition carries it.
                binding?.r?.text = "${idCardInfo?.age}岁"
                binding?.y?.text = idCardInfo?.gender
                binding?.t?.text = idCardInfo?.idNo
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(
            true,
            R.color.white
        )
        immersionBar.init()
        // Registered forever rather than with this activity as owner, which is why onDestroy must
        // remove it.
        LiveDataBus.getLiveData<Boolean>("dataAuthenticationIsClose")
            .observeForever(dialogCloseObserver)
        // Back button: on page 0 it closes the screen, on pages 1 and 2 it steps back one page,
        // and going from 2 to 1 restores the next button text changed when page 2 was entered.
        binding?.b?.click({
            when (step) {
                0 -> finish()
                1 -> {
                    binding?.l?.visibility = View.VISIBLE
                    binding?.q?.visibility = View.GONE
                    step = 0
                }
                2 -> {
                    binding?.q?.visibility = View.VISIBLE
                    binding?.m?.visibility = View.GONE
                    binding?.v?.text = "下一步"
                    step = 1
                }
            }
        })

        // The cached location prefills the address. Without a cache the three items keep null
        // names, so the next button on page 0 shows the toast until the picker is used.
        val locationInfo =
            PreferenceCache.getInstance(this)
                .getObject("locationInfo", CustomLocationBean::class.java)
        province = AddressItem()
        city = AddressItem()
        county = AddressItem()
        if (locationInfo != null) {
            province?.name = locationInfo.province
            province?.code = locationInfo.provinceCode
            city?.name = locationInfo.city
            city?.code = locationInfo.cityCode
            county?.name = locationInfo.district
            county?.code = locationInfo.districtCode
            binding?.s?.text = "${province?.name}${city?.name}${county?.name}"
            binding?.v?.setBackgroundResource(R.drawable.next_step_button_bg_grey)
        }
        // 下一步
        binding?.v?.click({
            when (step) {
                0 -> {
                    // Only the province is checked; city and county are assumed to be set together
                    // with it by the cache or the picker.
                    if (province?.name.isNullOrEmpty()) {
                        CustomToast.showToast(this, "请先选择城市再点击下一步")
                    } else {
                        step = 1
                        binding?.h?.setImageResource(R.drawable.certified_step_bg_new)
                        binding?.j?.setImageResource(R.drawable.certified_step_next_new)
                        binding?.l?.visibility = View.GONE
                        binding?.q?.visibility = View.VISIBLE
                        binding?.e?.visibility = View.GONE
                        binding?.g?.visibility = View.VISIBLE
                        binding?.v?.setBackgroundResource(R.drawable.next_step_button_bg)
                    }
                }
                1 -> {
                    if (frontImagePath.isEmpty()) {
                        CustomToast.showToast(this, "请上传身份证人像面")
                    } else if (backImagePath.isEmpty()) {
                        CustomToast.showToast(this, "请上传身份证国徽面")
                    } else if (dataAuthenticationViewModel.idCardLiveData.value == null) {
                        CustomToast.showToast(this, "身份证识别错误，请重新识别")
                    } else {
                        step = 2
                        binding?.j?.setImageResource(R.drawable.certified_step_bg_new)
                        binding?.i?.setImageResource(R.drawable.certified_step_next_new)
                        binding?.q?.visibility = View.GONE
                        binding?.m?.visibility = View.VISIBLE
                        binding?.g?.visibility = View.GONE
                        binding?.f?.visibility = View.VISIBLE
                        binding?.v?.setBackgroundResource(R.drawable.next_step_button_bg_grey)
                        binding?.v?.text = "开始人脸识别"
                    }
                }
                // The face recognition result comes back as request code 1003 in onActivityResult.
                2 -> startActivityForResult(Intent(this, FaceRecognitionActivity::class.java), 1003)
            }
        })
        binding?.l?.click({
            // A new picker is built on every tap and seeded from the cached location, not from the
            // address the user picked earlier.
            choiceAddressDialog =
                AddressPickerDialog(this, R.style.DialogWindowStyleBottom)
            val customLocationBean =
                PreferenceCache.getInstance(this)
                    .getObject("locationInfo", CustomLocationBean::class.java)
            choiceAddressDialog.setInitialLocation(customLocationBean)
            choiceAddressDialog.setConfirmListener { provinceData, cityData, countyData ->
                choiceAddressDialog.dismiss()
                binding?.s?.text =
                    "${provinceData.name}${cityData.name}${countyData.name}"
                province = provinceData
                city = cityData
                county = countyData
            }
            choiceAddressDialog.loadChinaAddress(AddressLevel.levels.provinceLevel)
            choiceAddressDialog.showDialog()
            choiceAddressDialog.load()
            choiceAddressDialog.setConfirmListener { provinceData, cityData, countyData ->
                province = provinceData
                city = cityData
                county = countyData
                binding?.s?.text = "${provinceData.name}${cityData.name}${countyData.name}"
                binding?.v?.setBackgroundResource(R.drawable.next_step_button_bg_grey)
            }
        })
        // Front-side capture. With the camera already granted it opens recognition at once;
        // otherwise the stored "requestCameraPermission" flag decides between a first-time request
        // and the settings dialog.
        binding?.d?.click({
            recognitionType = 0
            val cameraPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                val code = PreferenceCache
                    .getInstance(this)
                    .getStringOrDefault("requestCameraPermission", "")
                // An empty flag means the system prompt has not been shown before, so the
                // explanation panel o is shown while the request is pending.
                if (code.isNullOrEmpty()) {
                    binding?.o?.visibility = View.VISIBLE
                    binding?.x?.text = "相机、访问媒体权限使用说明"
                    binding?.w?.text =
                        "用于身份证拍照，实现实名认证以及人脸识别功能，也可以进行头像更新以及其他证件上传"
                    // RxPermissions emits a single true only when all three listed permissions are
                    // granted.
                    RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe {
                        if (it) {
                            val cartIntent =
                                Intent(this, IdCardRecognitionActivity::class.java).apply {
                                    putExtra("recognitionType", recognitionType)
                                }
                            when (recognitionType) {
                                0 -> startActivityForResult(cartIntent, 1001)
                                1 -> startActivityForResult(cartIntent, 1002)
                            }

                        } else {
                            Toast.makeText(this, "您没有授权，请在设置中打开权限", Toast.LENGTH_SHORT)
                                .show()
                        }
                        // The flag is stored whatever the outcome, so any later tap without camera
                        // permission goes straight to showNoCameraDialog.
                        PreferenceCache
                            .getInstance(this)
                            .putString("requestCameraPermission", "requestCameraPermission")
                        // The explanation panel is hidden only once the request has answered.
                        binding?.o?.visibility = View.GONE
                    }
                } else {
                    showNoCameraDialog()
                }
            } else {
                val cartIntent = Intent(this, IdCardRecognitionActivity::class.java).apply {
                    putExtra("recognitionType", recognitionType)
                }
                when (recognitionType) {
                    0 -> startActivityForResult(cartIntent, 1001)
                    1 -> startActivityForResult(cartIntent, 1002)
                }
            }
        })

        // Back-side capture, following the same flow as the front side but with recognitionType 1,
        // so the result arrives as 1002.
        binding?.c?.click({
            recognitionType = 1
            val cameraPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                val code = PreferenceCache
                    .getInstance(this)
                    .getStringOrDefault("requestCameraPermission", "")
                if (code.isNullOrEmpty()) {
                    binding?.o?.visibility = View.VISIBLE
                    binding?.x?.text = "相机、访问媒体权限使用说明"
                    binding?.w?.text =
                        "用于身份证拍照，实现实名认证以及人脸识别功能，也可以进行头像更新以及其他证件上传"
                    RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe {
                        if (it) {
                            val cartIntent =
                                Intent(this, IdCardRecognitionActivity::class.java).apply {
                                    putExtra("recognitionType", recognitionType)
                                }
                            when (recognitionType) {
                                0 -> startActivityForResult(cartIntent, 1001)
                                1 -> startActivityForResult(cartIntent, 1002)
                            }
                        } else {
                            Toast.makeText(this, "您没有授权，请在设置中打开权限", Toast.LENGTH_SHORT)
                                .show()
                        }
                        PreferenceCache
                            .getInstance(this)
                            .putString("requestCameraPermission", "requestCameraPermission")
                        binding?.o?.visibility = View.GONE
                    }
                } else {
                    showNoCameraDialog()
                }
            } else {
                val cartIntent =
                    Intent(this, IdCardRecognitionActivity::class.java).apply {
                        putExtra("recognitionType", recognitionType)
                    }
                when (recognitionType) {
                    0 -> startActivityForResult(cartIntent, 1001)
                    1 -> startActivityForResult(cartIntent, 1002)
                }
            }
        })
    }

    /**
     * Builds a new dialog on each call and stores it in noCameraDialog, because the button lambdas
     * dismiss it through that field. Confirming opens this app's system details page with request
     * code 1004.
     */
    fun showNoCameraDialog() {
        noCameraDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage("您还没有开启相机权限，暂无法进行身份认证")
            .setCancelButton("下次再说") {
                noCameraDialog.dismiss()
            }
            .setConfirmButton("开启权限") {
                noCameraDialog.dismiss()
                startActivityForResult(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", this.packageName, null)
                    ), 1004
                )
            }
            .create()
        noCameraDialog.show()
    }

    /**
     * Handles ID card captures (1001, 1002) and face recognition (1003) only when the result is
     * RESULT_OK; 1004 is handled separately below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    // The !! throws if an OK result comes back without a "picturePath" extra.
                    frontImagePath = data?.getStringExtra("picturePath")!!
                    if (frontImagePath.isNotEmpty())
                        Glide.with(this).load(frontImagePath).into(binding?.d!!)
                    // Whichever capture completes the pair triggers the upload, and retaking
                    // either side later uploads both images again.
                    if (frontImagePath.isNotEmpty() && backImagePath.isNotEmpty())
                        dataAuthenticationViewModel.uploadIdCardImages(frontImagePath, backImagePath)
                }
                1002 -> {
                    backImagePath = data?.getStringExtra("picturePath")!!
                    if (backImagePath.isNotEmpty())
                        Glide.with(this).load(backImagePath).into(binding?.c!!)
                    if (frontImagePath.isNotEmpty() && backImagePath.isNotEmpty())
                        dataAuthenticationViewModel.uploadIdCardImages(frontImagePath, backImagePath)
                }
                1003 -> {
                    val token = data?.getStringExtra("token")
                    if (token.isNullOrEmpty()) {
                        CustomToast.showToast(this, "人脸识别失败，请重试")
                    } else {
                        // The token, the recognized card and the chosen address are all passed to
                        // the view model to finish verification.
                        dataAuthenticationViewModel.faceRecognition(idCardInfo!!, province, city, county, token)
                    }
                }
            }
        }
        // Checked outside the RESULT_OK branch so it runs however the user leaves the settings
        // page. It asks for the camera again and, if granted, resumes capture of the side recorded
        // in recognitionType.
        if (requestCode == 1004) {
            RxPermissions(this).request(
                Manifest.permission.CAMERA
            ).subscribe {
                if (it) {
                    val cartIntent =
                        Intent(this, IdCardRecognitionActivity::class.java).apply {
                            putExtra("recognitionType", recognitionType)
                        }
                    when (recognitionType) {
                        0 -> startActivityForResult(cartIntent, 1001)
                        1 -> startActivityForResult(cartIntent, 1002)
                    }
                }
                // Written again so a later denial still leads to the settings dialog instead of
                // the first-time explanation.
                PreferenceCache
                    .getInstance(this)
                    .putString("requestCameraPermission", "requestCameraPermission")
            }
        }
    }

    /**
     * Dismisses the picker if it was ever created and is still showing, then removes the forever
     * observer so the bus no longer holds this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::choiceAddressDialog.isInitialized) {
            choiceAddressDialog.apply {
                if (this.isShowing)
                    this.dismiss()
            }
        }
        LiveDataBus.getLiveData<Boolean>("dataAuthenticationIsClose")
            .removeObserver(dialogCloseObserver)
    }

}
