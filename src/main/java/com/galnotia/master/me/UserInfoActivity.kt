/*
 * Shows the signed-in user's profile and lets the user replace the avatar. onCreate reads the
 * cached UserInfoBean from PreferenceCache and fills the binding views. Tapping view c opens the
 * PhotoPicker dialog, whose choice 0 runs getFilePermission and whose choice 1 runs
 * getCameraPermission. Request codes 0 and 1 come back through onActivityResult and go to
 * PhotoPicker.requestStoragePermission. Code 4 saves the returned bitmap and uploads it through
 * UserInfoViewModel.updateHead. setUserInfo then re-reads the cache, reloads the avatar and posts
 * true on the "userInfo" LiveDataBus channel.
 */
package com.galnotia.master.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.galnotia.master.R
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityUserInfoBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PhotoPicker
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {
    /**
     * Read from the "userInfo" cache entry with !!, so a missing entry throws while the screen is
     * being built; its id is the one sent with every avatar upload.
     */
    lateinit var userInfoBean: UserInfoBean

    /**
     * Assigned in initViewObservable by casting the base class's viewModel; onActivityResult needs
     * it for the upload in branch 4.
     */
    lateinit var userInfoViewModel: UserInfoViewModel;

    // 拍照返回路径
    lateinit var cameraFile: File
    /**
     * Set only inside the c click handler, so getCameraPermission can reach launchCamera only
     * after the photo dialog has been opened.
     */
    lateinit var photoUtils: PhotoPicker;
    /**
     * Replaced on each showPermissionDialog call, and the button lambdas read this field, so they
     * dismiss whichever dialog was built last.
     */
    lateinit var noPremissionDialog: CustomDialog

    // 返回图片的保存路径
    lateinit var photoFile: File

    // 获取相机拍照权限
    private fun getCameraPermission() {

        // Three cases: if the permission is already granted, the camera opens at once; on the
        // first request the system prompt is shown; after that, only the settings dialog appears.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Worked example: on the first call the key is empty, so the system prompt is shown.
            // After that, the stored value "requestCameraPermission" is non-empty, so later denied
            // states go to showPermissionDialog.
            if (PreferenceCache.getInstance(this).getStringOrDefault(
                    "requestCameraPermission",
                    ""
                ).isNullOrEmpty()
            ) {
                // An explanation panel stays visible while the system prompt is open and is hidden
                // again at 81 once a result arrives.
                binding?.d?.visibility = View.VISIBLE
                binding?.i?.text = "相机、访问媒体权限使用说明"
                binding?.h?.text = "用于图片拍照，实现头像上传功能，也可以进行证件认证以及聊天发送图片"
                // RxPermissions.request emits a single true only when every listed permission is
                // granted, so denying storage also blocks the camera.
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            photoUtils.launchCamera()
                        } else {
                            Toast.makeText(this, "您没有授权，请在设置中打开权限", Toast.LENGTH_SHORT)
                                .show()
                        }
                        // The marker is written whether the user granted or denied, so the system
                        // prompt is shown at most once from this screen.
                        PreferenceCache.getInstance(this)
                            .putString("requestCameraPermission", "requestCameraPermission")
                        binding?.d?.visibility = View.GONE
                    }
            } else {
                showPermissionDialog("您还没有开启相机权限，暂无法实现头像更新")
            }
        } else {
            photoUtils.launchCamera()
        }
    }

    // 获取访问媒体权限并选择相册图片
    private fun getFilePermission() {

        // Only WRITE_EXTERNAL_STORAGE is checked here, although both storage permissions are
        // requested below.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (PreferenceCache.getInstance(this).getStringOrDefault(
                    "requestFilePermission",
                    ""
                ).isNullOrEmpty()
            ) {
                binding?.d?.visibility = View.VISIBLE
                binding?.i?.text = "访问媒体权限使用说明"
                binding?.h?.text = "用于选择相册图片，实现头像上传功能，也可以进行证件认证以及聊天发送图片"
                RxPermissions(this)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "image/*"
                            }
                            // Request code 0 is the gallery branch of onActivityResult.
                            startActivityForResult(intent, 0)
                        } else {
                            Toast.makeText(this, "您拒绝了访问媒体的权限，请在设置中打开授权", Toast.LENGTH_SHORT)
                                .show()
                        }
                        PreferenceCache.getInstance(this)
                            .putString("requestFilePermission", "requestFilePermission")
                        binding?.d?.visibility = View.GONE
                    }
            } else {
                showPermissionDialog("您还没有访问媒体的权限，暂无法通过选择相册图片实现头像更新")
            }
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            // Same picker intent and request code as the granted branch at 118, so both paths end
            // in the same result handling.
            startActivityForResult(intent, 0)
        }

    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initVariableId(): Int {
        return 56
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_user_info
    }

    override fun initViewObservable() {
        // initActivity hands this activity to the view model.
        userInfoViewModel = viewModel as UserInfoViewModel
        userInfoViewModel.initActivity(this);
    }

    /**
     * Reloads from the "userInfo" cache entry instead of taking data as a parameter, so it shows
     * whatever was last stored there. It also closes the loading dialog opened before the upload.
     */
    fun setUserInfo() {
        LoadingDialog.cancelLoading()
        CustomToast.showToast(this, "更新成功")
        userInfoBean =
            PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java)!!
        Glide.with(this).load(
            if (userInfoBean.avatar.isNullOrEmpty()) R.mipmap.ic_head_default else userInfoBean.avatar
        ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding?.b!!)
        // Posting true lets observers of the "userInfo" channel refresh their own copy.
        LiveDataBus.getLiveData<Boolean>("userInfo").value = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, so cancelled picks or shots do nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 选择相册
                0 -> {
                    val uri = data?.data
                    // The content URI returned by ACTION_GET_CONTENT is passed on unchanged.
                    PhotoPicker.instance.requestStoragePermission(uri!!, this)
                }

                // 拍照返回
                1 -> {
                    var uri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.galnotia.master.fileprovider",
                            cameraFile
                        )
                        PhotoPicker.instance.requestStoragePermission(uri, this)
                    } else {
                        uri = Uri.fromFile(cameraFile)
                        PhotoPicker.instance.requestStoragePermission(uri, this)
                    }
                }
                // 返回图片，开启上传
                4 -> {
                    // Branch 4 expects the image as a Bitmap extra named "data". It is written to
                    // the public Pictures folder under a name built from the current time in
                    // milliseconds, so each upload gets a new file.
                    val bitmap = data?.getParcelableExtra<Bitmap>("data")
                    photoFile = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "/${System.currentTimeMillis()}.png"
                    )
                    PhotoPicker.instance.saveBitmap(photoFile, bitmap);

                    // 调用上传图片
                    LoadingDialog.showLoading(this, "更新中", false)
                    // The upload uses the id from the bean read in onCreate, not from a fresh
                    // cache read.
                    userInfoViewModel.updateHead(userInfoBean.id, photoFile)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ImmersionBar makes the layout fit the system windows, with color_FFFFFF as the status
        // bar color.
        val statusBar = ImmersionBar.with(this, false)
        statusBar.fitsSystemWindows(true, R.color.color_FFFFFF)
        statusBar.init()
        binding?.e?.backIcon?.click({
            finish()
        })
        binding?.e?.titleText?.text = "个人信息"

        userInfoBean =
            PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java)!!
        Glide.with(this).load(
            if (userInfoBean.avatar.isNullOrEmpty()) R.mipmap.ic_head_default else userInfoBean.avatar
        ).apply(
            RequestOptions.bitmapTransform(
                CircleCrop()
            )
        ).into(binding?.b!!)
        binding?.k?.text = userInfoBean.name
        // Certified users see a and not f. Uncertified users see f, and g shows a prompt in
        // color_1F50FC.
        if (userInfoBean.certificationStatus) {
            // 已经认证了
            binding?.f?.visibility = View.GONE
            binding?.a?.visibility = View.VISIBLE
        } else {
            binding?.a?.visibility = View.GONE
            binding?.f?.visibility = View.VISIBLE
            binding?.g?.text = "去设置接单城市"
            binding?.g?.setTextColor(resources.getColor(R.color.color_1F50FC))
        }
        binding?.j?.text = userInfoBean.phoneNum

        // The f and g handlers act only while the cached bean is uncertified. They open
        // DataAuthenticationActivity and finish this screen.
        binding?.f?.click({
            if (!userInfoBean.certificationStatus) {
                // 还没有认证，跳转到认证界面
                startActivity(Intent(this, DataAuthenticationActivity::class.java))
                finish()
            }
        })

        binding?.g?.click({
            if (!userInfoBean.certificationStatus) {
                // 还没有认证，跳转到认证界面
                startActivity(Intent(this, DataAuthenticationActivity::class.java))
                finish()
            }
        })

        binding?.c?.click({
            // The capture file name is fixed, so each new photo overwrites the previous one in the
            // public Pictures folder.
            cameraFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "/camera_authentication.png"
            )
            photoUtils = PhotoPicker.instance

            // The dialog reports position 0 for the gallery and 1 for the camera; any other
            // position is ignored.
            photoUtils.setChoiceListener { position ->
                when (position) {
                    0 -> {
                        getFilePermission()
                    }
                    1 -> {
                        getCameraPermission()
                    }
                }

            }
            // cameraFile is passed to the dialog and later read back in result branch 1.
            photoUtils.showPhotoDialog(this, cameraFile)
        })
    }

    // 构建 dialog
    fun showPermissionDialog(content: String) {
        // The cancel button only closes the dialog. The confirm button also opens this app's
        // system details page through a package: URI.
        noPremissionDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage(content)
            .setCancelButton("下次再说") {
                noPremissionDialog.dismiss()
            }
            .setConfirmButton("开启权限") {
                noPremissionDialog.dismiss()
                val localIntent = Intent()
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val packageName = packageName
                val uri2: Uri = Uri.fromParts("package", packageName, null)
                localIntent.data = uri2

                // Request code 1002 has no branch in onActivityResult, so coming back from the
                // settings page changes nothing here.
                startActivityForResult(localIntent, 1002)
            }
            .create()
        noPremissionDialog.show()
    }

    companion object
}
