/*
 * Collects a work-type certification: it shows the employment types from the WorkTypeCacheBean
 * passed in the intent as a three-column selectable grid and, for the forklift type only, a
 * horizontal list of uploaded certificate photos. Photos come from the gallery or the camera after
 * a permission check that explains the permissions on the first request and offers the app
 * settings page on later ones. Picked images go to PhotoPicker, and the cropped bitmap returned
 * under request code 4 is saved to the public Pictures folder and uploaded through the view model.
 * Each upload result arrives on resultLiveData and is added to photoList and the photo adapter.
 * Submitting needs a station from the REQUEST_SELECT_STATION result and a selected type, plus at
 * least one photo for forklift, then a confirmation dialog posts the type, the employment type,
 * the station id and the photos as JSON.
 */
package com.galnotia.master.me.worktype

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.WorkTypeAddPhotoAdapter
import com.galnotia.master.adapter.WorkTypeAuthenticationAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.StationBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ActivityWorkTypeAuthenticationBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.PhotoPicker
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

class WorkTypeAuthenticationActivity : BaseActivity<ActivityWorkTypeAuthenticationBinding, WorkTypeAuthenticationViewModel>() {

    /**
     * Copied from workTypeCacheBean.type in onCreate and compared with LOADING_UNLOADING and
     * FORKLIFT to decide whether the photo section exists and whether photos are required on
     * submit.
     */
    private var workType:String = ""
    /**
     * Assigned in initViewObservable by casting the base class's viewModel, and used later for
     * uploads and the final post.
     */
    lateinit var workTypeAuthenticationViewModel:WorkTypeAuthenticationViewModel
    /**
     * Holds the single selected position, where -1 means none. onConfirmCommitClick indexes
     * employmentTypeResponses with it, which lines up because the adapter was given that same
     * list.
     */
    lateinit var workTypeAdapter:WorkTypeAuthenticationAdapter

    /**
     * Only created for FORKLIFT. Uploads are started only from its add-photo listener, so
     * onPhotoUploaded reaches it only in that mode.
     */
    lateinit var photoAdapter:WorkTypeAddPhotoAdapter
    /**
     * Mirrors the adapter's photos: upload results are appended here, the delete listener removes
     * them, and the whole list is serialized at confirmation.
     */
    val photoList = arrayListOf<String>()

    /**
     * Replaced by a new dialog on every showCommitDialog call, so the cancel and confirm handlers
     * always dismiss the one currently shown.
     */
    lateinit var commitDialog:CustomDialog

    /**
     * Read from the intent extras in onCreate; it supplies the type, the display name and the
     * employment type list.
     */
    lateinit var workTypeCacheBean:WorkTypeCacheBean

    // 工作站点
    lateinit var station:StationBean.Record

    // 选中用工类型的name值
    lateinit var selectedTypeName:String

    // 创建文件处理图片
    lateinit var cameraFile: File
    /**
     * Gets a new file named after the current milliseconds for each crop result, so earlier
     * uploads are not overwritten, unlike cameraFile.
     */
    lateinit var photoFile: File


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_work_type_authentication
    }

    /**
     * BR id the base class uses to bind the view model into the layout.
     */
    override fun initVariableId(): Int {
        return BR.workTypeAuthenticationViewModel
    }

    override fun initParam(savedInstanceState: Bundle?) {}


    private fun startCamera(activity: WorkTypeAuthenticationActivity) {
        activity.checkCameraPermissionAndTakePhoto()
    }


    private fun startGallery(activity: WorkTypeAuthenticationActivity) {
        activity.pickImageFromGallery()
    }

    /**
     * @param isGranted 是否授予了相机权限
     */
    private fun onCameraPermissionResult(activity: WorkTypeAuthenticationActivity,isGranted:Boolean) {
        // RxPermissions emits true only when every requested permission was granted, so the camera
        // opens only with camera and both storage permissions.
        if (isGranted) {
            photoUtils.launchCamera()
        } else {
            Toast.makeText(activity, "您没有授权，请在设置中打开权限", Toast.LENGTH_SHORT).show()
        }
        // Stores the marker whatever the outcome, so a later check that still finds no permission
        // shows the settings dialog instead of requesting again.
        PreferenceCache.getInstance(activity).putString("requestCameraPermission", "requestCameraPermission")
        // Hides the explanation banner that was shown while the system prompt was up.
        binding?.permissionLayout?.visibility = View.GONE
    }

    /**
     * @param isGranted 是否授予了存储权限
     */
    private fun onStoragePermissionResult(activity: WorkTypeAuthenticationActivity,isGranted:Boolean) {
        if (isGranted) { //请求权限成功
            //相册图片
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            // Request code 0 is handled in onActivityResult as a gallery pick.
            activity.startActivityForResult(intent, 0)
        } else { //权限请求失败
            Toast.makeText(activity, "您拒绝了访问媒体的权限，请在设置中打开授权", Toast.LENGTH_SHORT).show()
        }
        // Same first-request marker as for the camera, under its own key, so the two flows are
        // tracked separately.
        PreferenceCache.getInstance(activity).putString("requestFilePermission", "requestFilePermission")
        binding?.permissionLayout?.visibility = View.GONE
    }

    private fun onPhotoUploaded(activity: WorkTypeAuthenticationActivity,item:String?) {
        // Cancels the loading dialog shown in the request code 4 branch for every emission,
        // including null or empty results, which are not added.
        LoadingDialog.cancelLoading()
        if (!item.isNullOrEmpty()) {
            activity.photoList.add(item)
            activity.photoAdapter.addPhoto(item)
        }
    }

    private fun onBackClick(activity: WorkTypeAuthenticationActivity,v: View) {
        activity.finish()
    }

    private fun onSubmitClick(activity: WorkTypeAuthenticationActivity,v: View) {
        activity.submit()
    }

    private fun onCancelCommitClick(activity: WorkTypeAuthenticationActivity,view: View) {
        activity.commitDialog.dismiss()
    }

    private fun onConfirmCommitClick(activity: WorkTypeAuthenticationActivity,view: View) {
        activity.commitDialog.dismiss()
        // An empty list is sent as "" rather than "[]"; for example two results "a" and "b" become
        // ["a","b"]. Loading/unloading has no photos, so it always sends "".
        val photoName = if (activity.photoList.isNotEmpty()) {
            Gson().toJson(activity.photoList)
        } else {
            ""
        }
        activity.workTypeAuthenticationViewModel.postAuthenticationData(
            activity.workTypeCacheBean.type,
            activity.workTypeCacheBean.employmentTypeResponses[activity.workTypeAdapter.getSelectedPosition()].type,
            activity.station.id,
            photoName
        )
    }

    private fun onDismissPermissionDialogClick(activity: WorkTypeAuthenticationActivity,view: View) {
        activity.noPremissionDialog.dismiss()
    }

    private fun onOpenSettingsClick(activity: WorkTypeAuthenticationActivity,view: View) {
        activity.noPremissionDialog.dismiss()
        // Opens this package's system detail page, where the user can grant the denied permission
        // by hand.
        activity.startActivityForResult(Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        ), REQUEST_SETTING)
    }

    private fun submit() {
        // station is lateinit and set only by the REQUEST_SELECT_STATION result, so an
        // uninitialized property means no station was chosen yet. Checks run station first, then
        // type, then photos.
        if (!this::station.isInitialized) {
            CustomToast.showToast(this,"请选择考核网点")
            return
        }
        if (workTypeAdapter.getSelectedPosition() == -1) {
            CustomToast.showToast(this,"请选择类型")
            return
        }
        // Loading/unloading needs no photo. Forklift needs at least one upload before the
        // confirmation dialog appears.
        if (workType == LOADING_UNLOADING) {
            showCommitDialog()
        } else if (workType == FORKLIFT) {
            if (photoList.isEmpty()) {
                CustomToast.showToast(this,"请上传您的叉车证")
            } else {
                showCommitDialog()
            }
        }
    }

    private fun checkCameraPermissionAndTakePhoto() {
        // Only CAMERA is checked here, although the first-time request below also asks for both
        // storage permissions.
        val permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            // A non-empty stored marker means the permission was requested before, so the app
            // explains and points to settings instead of prompting again.
            val requestCameraPermission = PreferenceCache.getInstance(this).getStringOrDefault("requestCameraPermission", "")
            if (!requestCameraPermission.isNullOrEmpty()) {
                // 不第一次申请权限
                showPermissionDialog("您还没有开启相机权限，暂无法进行证件上传")
            } else {
                // 第一次申请权限
                binding?.permissionLayout?.visibility = View.VISIBLE
                binding?.permissionTitle?.text = "相机、访问媒体权限使用说明"
                binding?.permissionContent?.text = "用于证件拍照，实现证件上传功能，也可以进行头像更新以及身份认证"
                // Shows the explanation banner and requests all three permissions together; the
                // single combined result goes to onCameraPermissionResult.
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) // 一次请求多个权限
                    .subscribe {
                        // 设置了请求权限，不再是第一次请求
                        val activity = this
                        onCameraPermissionResult(activity,it)
                    }
            }
        } else {
            photoUtils.launchCamera()
        }
    }

    private fun pickImageFromGallery() {
        // Only WRITE_EXTERNAL_STORAGE is checked. The same two-stage logic as the camera applies,
        // keyed on requestFilePermission.
        val permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            val requestFilePermission = PreferenceCache.getInstance(this).getStringOrDefault("requestFilePermission", "")
            if (!requestFilePermission.isNullOrEmpty()) {
                // 不是第一次请求权限
                showPermissionDialog("您还没有访问媒体的权限，暂无法通过选择相册图片实现证件上传")
            } else {
                // 第一次请求权限
                binding?.permissionLayout?.visibility = View.VISIBLE
                binding?.permissionTitle?.text = "访问媒体权限使用说明"
                binding?.permissionContent?.text = "用于选择相册图片，实现证件上传功能，也可进行身份认证、头像更新以及聊天发送图片功能"
                RxPermissions(this)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) // 一次请求多个权限
                    .subscribe {
                        val activity = this
                        onStoragePermissionResult(activity,it)
                    }
            }
        } else {
            //相册图片
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, 0)
        }
    }

    private fun showCommitDialog() {
        // Not cancelable, so the user must choose either to go back and edit or to confirm, and
        // only confirm posts the data.
        commitDialog = CustomDialog.CustomDialogBuilder(this)
            .setCancelable(false)
            .setTitle("温馨提示")
            .setMessage("请仔细核对所选择的网点和类型")
            .setCancelButton("返回修改") {
                onCancelCommitClick(this,it)
            }.setConfirmButton("确定提交") {
                onConfirmCommitClick(this,it)
            }
            .create()
        commitDialog.show()
    }

    override fun initViewObservable() {
        workTypeAuthenticationViewModel = viewModel as WorkTypeAuthenticationViewModel
        // Every upload result, including empty ones, goes through onPhotoUploaded, which clears
        // the loading dialog.
        workTypeAuthenticationViewModel.resultLiveData.observe(this) {
            val activity = this
            onPhotoUploaded(activity,it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored. Code 0 is a gallery pick, 1 a camera shot, 4
        // a cropped bitmap and REQUEST_SELECT_STATION a chosen station.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // Passes the picked image's content URI on to PhotoPicker.
                PhotoPicker.instance.requestStoragePermission(data?.data!!, this)
            } else if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PhotoPicker.instance.requestStoragePermission(
                        FileProvider.getUriForFile(this, "com.galnotia.master.fileprovider", cameraFile),
                        this
                    )
                } else {
                    PhotoPicker.instance.requestStoragePermission(Uri.fromFile(cameraFile), this)
                }
            } else if (requestCode == 4) { // 裁剪图片
                // The cropped image arrives as a Bitmap in the "data" extra.
                val image : Bitmap? = data?.getParcelableExtra("data")
                photoFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + System.currentTimeMillis() + ".png")
                PhotoPicker.instance.saveBitmap(photoFile, image)
                // Shown before the upload and cancelled in onPhotoUploaded when the result
                // arrives.
                LoadingDialog.showLoading(this, "上传中", false)
                workTypeAuthenticationViewModel.uploadFile(photoFile.absolutePath)
            } else if (requestCode == REQUEST_SELECT_STATION) { // 选择网点
                // The selected station is passed back as a Serializable StationBean.Record, which
                // also makes station initialized for submit.
                station = data?.getSerializableExtra("station") as StationBean.Record
                binding?.stationText?.setText(station.name)
            }
        }
    }

    /**
     * @param content   权限申请对话框内容
     */
    fun showPermissionDialog(content: String) {
        // Rebuilt on each call with the given message; its buttons either dismiss it or open the
        // settings page.
        noPremissionDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage(content)
            .setCancelButton("下次再说") {
                onDismissPermissionDialogClick(this,it)
            }.setConfirmButton("开启权限") {
                onOpenSettingsClick(this,it)
            }
            .create()
        noPremissionDialog.show()
    }

    /**
     * Assigned only in showPermissionDialog, which is the only thing that shows the dialog its
     * handlers dismiss.
     */
    private lateinit var noPremissionDialog: CustomDialog
    /**
     * Set in the add-photo listener before the choice dialog, so the camera paths that call
     * launchCamera run after it is assigned.
     */
    private lateinit var photoUtils: PhotoPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fits content to the system windows with a white status bar color.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.white)
            init()
        }
        binding?.titleCommon?.titleText?.text = "认证"
        binding?.titleCommon?.backIcon?.let {
            ClickUtils.setOnSingleClickListener(it) { onBackClick(this,it) }
        }
        // The activity needs this extra: without extras the !! throws, and the cast expects a
        // WorkTypeCacheBean.
        workTypeCacheBean = intent.getExtras()!!.getSerializable("workTypeCacheBean") as WorkTypeCacheBean
        workType = workTypeCacheBean.type
        binding?.workTypeName?.text = workTypeCacheBean.name

        // A transparent divider drawable gives spacing between items in the three-column grid.
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line_transparent_10)!!)
        binding?.workTypeRecycler?.addItemDecoration(dividerItemDecoration)
        binding?.workTypeRecycler?.layoutManager = GridLayoutManager(this, 3)
        workTypeAdapter = WorkTypeAuthenticationAdapter(this)
        binding?.workTypeRecycler?.adapter = workTypeAdapter
        workTypeAdapter.setEmploymentTypes(workTypeCacheBean.employmentTypeResponses)
        // Tapping the selected item clears the selection to -1; any other tap moves it and
        // refreshes both rows. For example, with 2 selected, tapping 5 refreshes 2 and 5, and
        // tapping 5 again refreshes only 5 and leaves nothing selected.
        workTypeAdapter.setItemClickListener {
            val lastClickPosition = workTypeAdapter.getSelectedPosition()
            if (lastClickPosition == it) {
                workTypeAdapter.setSelectedPosition(-1)
                workTypeAdapter.notifyItemChanged(it)
                selectedTypeName = ""
            } else {
                workTypeAdapter.setSelectedPosition(it)
                workTypeAdapter.notifyItemChanged(lastClickPosition)
                workTypeAdapter.notifyItemChanged(it)
                selectedTypeName = workTypeCacheBean.employmentTypeResponses[it].name
            }
        }
        // Only these two type values change the photo section; loading/unloading hides it and
        // forklift builds it.
        if (workType == LOADING_UNLOADING) {
            // 如果是装卸工只需要选择分类
            binding?.photoLayout?.visibility = View.GONE
        } else if (workType == FORKLIFT) {
            binding?.photoLayout?.visibility = View.VISIBLE
            binding?.photoRecycler?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
            // The adapter is created with the value 3 and reports add and delete events through
            // the listeners below.
            photoAdapter = WorkTypeAddPhotoAdapter(this,3)
            binding?.photoRecycler?.adapter = photoAdapter
            photoAdapter.setAddPhotoListener {
                // 初始化相机存储路径
                cameraFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + "camera_authentication.png")
                // 取得相机拍摄或相册对象并显示弹窗
                photoUtils = PhotoPicker.instance
                // 0 chooses the gallery and 1 the camera, each going through its own permission
                // check first.
                photoUtils.setChoiceListener { which ->
                    if (which == 0) {
                        // 相册
                        startGallery(this)
                    } else if (which == 1) {
                        // 相机
                        startCamera(this)
                    }
                }
                photoUtils.showPhotoDialog(this,cameraFile)
            }
            photoAdapter.setDeletePhotoListener {
                // Removes the first equal string, keeping the submitted JSON in step with the
                // photos shown.
                photoList.remove(it)
            }
        }

        binding?.submitButton?.let {
            // Uses a single-click guard so rapid repeated taps do not run submit repeatedly.
            ClickUtils.setOnSingleClickListener(it){ onSubmitClick(this,it) }
        }
    }

    companion object {
        private const val LOADING_UNLOADING = "LOADING_UNLOADING"
        private const val FORKLIFT = "FORKLIFT"
        /**
         * Result code for station selection, handled in onActivityResult. REQUEST_SETTING is the
         * code used when opening the app settings page.
         */
        private const val REQUEST_SELECT_STATION = 1001
        private const val REQUEST_SETTING = 1002
    }

}
