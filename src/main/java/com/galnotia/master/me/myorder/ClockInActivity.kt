/*
 * Lets a worker take a work photo and a goods photo with the camera, uploads each through
 * ClockInViewModel, and then either advances the order or hands both photo URLs back to the
 * caller. A tap on a take or retake button sets photoType, checks camera permission and starts the
 * camera through PhotoPicker. onActivityResult re-saves the captured file and starts the upload.
 * The view model's two LiveData values drive the preview views and also serve as the source of
 * truth when submitting. photoType is the state that connects the click handlers, openCamera and
 * onActivityResult.
 */
package com.galnotia.master.me.myorder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityClockInBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.PhotoPicker
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

class ClockInActivity : BaseActivity<ActivityClockInBinding, ClockInViewModel>() {
    /**
     * Assigned in initViewObservable by casting the base class's viewModel. The click handlers set
     * up in onCreate rely on it having been set by then.
     */
    lateinit var clockInViewModel: ClockInViewModel
    /**
     * Only assigned in openCamera, so onActivityResult can read it only after a capture has been
     * started for that photo type.
     */
    lateinit var workCameraFile: File
    lateinit var goodsCameraFile: File
    // 0 = work photo, 1 = goods photo
    private var photoType = 0
    /**
     * Rebuilt every time showNoPermissionDialog runs, so the button callbacks always dismiss the
     * dialog instance currently on screen.
     */
    private lateinit var noPremissionDialog: CustomDialog
    /**
     * Starts the camera at once when CAMERA is already granted. Otherwise the stored
     * requestCameraPermission flag decides what happens. The first time, the explanation panel is
     * shown and the system request runs. Once the flag is stored, the user is only offered the
     * dialog that leads to app settings.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val requestCameraPermission =
                PreferenceCache.getInstance(this).getStringOrDefault("requestCameraPermission", "")
            // A stored value that is null or empty means the in-app request has not run yet.
            if (requestCameraPermission == null || requestCameraPermission.isEmpty()) {
                binding?.permissionLayout?.visibility = View.VISIBLE
                binding?.permissionTitle?.text = "相机、访问媒体权限使用说明"
                binding?.permissionContent?.text = "用于拍照打卡，实现订单流程操作，也可以进行头像更新以及身份认证"
                // The request covers camera and both storage permissions, and granted is true only
                // if all of them are allowed.
                val rxPermissions = RxPermissions(this)
                // Request permission
                rxPermissions.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe { granted ->
                    if (granted) {
                        openCamera()
                    } else {
                        Toast.makeText(this, "您没有授权，请在设置中打开权限", Toast.LENGTH_SHORT).show()
                    }
                    // The flag is written whether access was granted or denied, so the system
                    // prompt runs at most once and later denials fall through to the settings
                    // dialog.
                    PreferenceCache.getInstance(this).putString("requestCameraPermission", "requestCameraPermission")
                    binding?.permissionLayout?.visibility = View.GONE
                }
            } else {
                // Reached when camera access is still missing after the one-time request.
                showNoPermissionDialog()
            }
        } else {
            openCamera()
        }
    }

    /**
     * photoType decides which field receives the new file and which file PhotoPicker writes the
     * capture into. onActivityResult later reads the same field for the same type.
     */
    private fun openCamera() {
        if (photoType == 0) {
            // The name uses the current millisecond count as a path prefix. A capture made at
            // 1700000000000 would produce Pictures/1700000000000/camera_work.png.
            workCameraFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis().toString() + "/camera_work.png"
            )
            PhotoPicker.instance
                .startCameraCapture(this, workCameraFile)
        } else {
            goodsCameraFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis().toString() + "/camera_goods.png"
            )
            PhotoPicker.instance
                .startCameraCapture(this, goodsCameraFile)
        }
    }
    /**
     * The confirm button opens this app's system details page, where the user can change
     * permissions.
     */
    fun showNoPermissionDialog() {
        noPremissionDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage("您还没有开启相机权限，暂无法进行拍照打卡")
            .setCancelButton("下次再说") {
                noPremissionDialog.dismiss()
            }
            .setConfirmButton("开启权限") {
                noPremissionDialog.dismiss()
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                // Request code 1002 is never handled in onActivityResult, which only acts on code
                // 1, so returning from settings triggers nothing here.
                startActivityForResult(intent, 1002)
            }
            .create()
        noPremissionDialog.show()
    }
    /**
     * Both observers follow the same pattern. Each emission closes the loading dialog, and only a
     * non-empty URL switches that photo slot to its preview state.
     */
    override fun initViewObservable() {
        clockInViewModel = viewModel as ClockInViewModel
        clockInViewModel.workPicLiveData.observe(this) { url ->
            LoadingDialog.cancelLoading()
            // An empty value, such as the one the delete button posts, leaves the views as they
            // are. The delete handler resets them itself.
            if (url.isNotEmpty()) {
                Glide.with(this).load(url).into(binding!!.workImage)
                binding?.workImage?.visibility = View.VISIBLE
                binding?.workPlaceholder?.visibility = View.GONE
                binding?.workTakePhoto?.visibility = View.GONE
                binding?.workDelete?.visibility = View.VISIBLE
                binding?.workRetake?.visibility = View.VISIBLE
            }
        }
        clockInViewModel.goodsPicLiveData.observe(this) { url ->
            LoadingDialog.cancelLoading()
            if (url.isNotEmpty()) {
                Glide.with(this).load(url).into(binding!!.goodsImage)
                binding?.goodsImage?.visibility = View.VISIBLE
                binding?.goodsPlaceholder?.visibility = View.GONE
                binding?.goodsTakePhoto?.visibility = View.GONE
                binding?.goodsDelete?.visibility = View.VISIBLE
                binding?.goodsRetake?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles only successful results with request code 1. photoType, still holding the slot
     * chosen before the camera opened, selects the file and the upload tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (photoType == 0) {
                // The file is decoded and saved back through PhotoPicker before uploading, so the
                // upload reads the rewritten file.
                val bitmap = BitmapFactory.decodeFile(workCameraFile.path)
                PhotoPicker.instance.saveBitmap(workCameraFile, bitmap)
                LoadingDialog.showLoading(this, "上传中", false)
                // The loading dialog opened on the line above stays up until the matching LiveData
                // observer fires.
                clockInViewModel.updateFile(photoType, workCameraFile, "work")
            } else {
                val bitmap = BitmapFactory.decodeFile(goodsCameraFile.path)
                PhotoPicker.instance.saveBitmap(goodsCameraFile, bitmap)
                LoadingDialog.showLoading(this, "上传中", false)
                clockInViewModel.updateFile(photoType, goodsCameraFile, "goods")
            }
        }
    }

    /**
     * The three strings come from required intent extras in onCreate. A missing extra throws at
     * the !! there.
     */
    private var orderStatus = ""
    private var orderNum = ""
    private var type = ""
    /**
     * Remains -1 unless type is SERVICE_COMPLETE and the caller supplied a teamId. The -1 value
     * sends submit down the completeService path.
     */
    private var teamId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).fitsSystemWindows(true, R.color.color_white).init()
        orderStatus = intent.getStringExtra("orderStatus")!!
        orderNum = intent.getStringExtra("orderNum")!!
        type = intent.getStringExtra("type")!!
        if (type == "SERVICE_COMPLETE") {
            teamId = intent.getIntExtra("teamId", -1)
        }
        binding?.titleBar?.titleText?.text = "打卡"
        binding?.titleBar?.backIcon?.let { clickView ->
            ClickUtils.setOnSingleClickListener(clickView) {
                finish()
            }
        }
        // Deleting clears the LiveData value as well as the views, so submit then treats this
        // photo as missing.
        binding?.workDelete?.let { viewResetWorkPhoto ->
            ClickUtils.setOnSingleClickListener(viewResetWorkPhoto) {
                binding?.workImage?.visibility = View.GONE
                clockInViewModel.workPicLiveData.value = ""
                binding?.workPlaceholder?.visibility = View.VISIBLE
                binding?.workTakePhoto?.visibility = View.VISIBLE
                binding?.workDelete?.visibility = View.GONE
                binding?.workRetake?.visibility = View.GONE
            }
        }
        // Retake and take-photo behave the same way: both select the work slot and go through the
        // permission check.
        binding?.workRetake?.let { viewTakePhoto ->
            ClickUtils.setOnSingleClickListener(viewTakePhoto) {
                photoType = 0
                checkCameraPermission()
            }
        }
        binding?.workTakePhoto?.let { viewRetakeWorkPhoto ->
            ClickUtils.setOnSingleClickListener(viewRetakeWorkPhoto) {
                photoType = 0
                checkCameraPermission()
            }
        }
        binding?.goodsDelete?.let { viewResetGoodsPhoto ->
            ClickUtils.setOnSingleClickListener(viewResetGoodsPhoto) {
                binding?.goodsImage?.visibility = View.GONE
                clockInViewModel.goodsPicLiveData.value = ""
                binding?.goodsPlaceholder?.visibility = View.VISIBLE
                binding?.goodsTakePhoto?.visibility = View.VISIBLE
                binding?.goodsDelete?.visibility = View.GONE
                binding?.goodsRetake?.visibility = View.GONE
            }
        }
        binding?.goodsRetake?.let { viewTakeGoodsPhoto ->
            ClickUtils.setOnSingleClickListener(viewTakeGoodsPhoto) {
                photoType = 1
                checkCameraPermission()
            }
        }
        binding?.goodsTakePhoto?.let { reviewRetakeGoodsPhoto ->
            ClickUtils.setOnSingleClickListener(reviewRetakeGoodsPhoto) {
                photoType = 1
                checkCameraPermission()
            }
        }
        // Submit requires both LiveData values to be non-empty, and then branches on orderStatus.
        // Any status other than DEPARTED or SERVICE_STARTED makes the click do nothing once both
        // photos are present.
        binding?.submit?.let { viewSubmit ->
            ClickUtils.setOnSingleClickListener(viewSubmit) {
                val workPic = clockInViewModel.workPicLiveData.value
                if (workPic!!.isEmpty()) {
                    CustomToast.showToast(this, "工作照和货物照必须上传")
                } else {
                    val goodsPic = clockInViewModel.goodsPicLiveData.value
                    if (goodsPic!!.isEmpty()) {
                        CustomToast.showToast(this, "工作照和货物照必须上传")
                    } else {
                        if (orderStatus == "DEPARTED") {
                            clockInViewModel.startService(orderNum)
                        } else if (orderStatus == "SERVICE_STARTED") {
                            // With no teamId, completion is sent through the view model. Otherwise
                            // the URLs are returned to the calling activity instead.
                            if (teamId == -1) {
                                clockInViewModel.completeService(orderNum)
                            } else {
                                // The extras carry the uploaded URLs under the keys goodsPic and
                                // workPic, for the caller to read from the result.
                                val intent = Intent()
                                intent.putExtra("goodsPic", clockInViewModel.goodsPicLiveData.value)
                                intent.putExtra("workPic", clockInViewModel.workPicLiveData.value)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {}
    /**
     * The base class inflates this layout into the ActivityClockInBinding used throughout.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_clock_in
    }

    /**
     * The base class uses this value as the binding variable ID.
     */
    override fun initVariableId(): Int {
        return 11
    }
}
