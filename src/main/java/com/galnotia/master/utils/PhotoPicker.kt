/*
 * Drives getting a photo for an Activity: a bottom dialog offers camera or gallery, camera capture
 * writes into a file the caller gives, and a system crop intent produces a 200x200 result. One
 * shared instance holds the current activity, the target file and the choice callback between
 * calls. So setChoiceListener must be called before a dialog option is tapped, and showPhotoDialog
 * or startCameraCapture must set the activity and file before launchCamera runs. Results return to
 * the activity's onActivityResult with request code 1 for the camera and 4 for cropping.
 */
package com.galnotia.master.utils

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.galnotia.master.R
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoPicker {
    private var cameraFile: File? = null
    /**
     * Receives 1 for the camera option and 0 for the local option; it is lateinit, so tapping an
     * option before setChoiceListener throws.
     */
    private lateinit var choiceListener: (Int) -> Unit
    private var activity: FragmentActivity? = null

    companion object {
        val instance: PhotoPicker by lazy {
            PhotoPicker()
        }
    }

    fun showPhotoDialog(activity: FragmentActivity, file: File) {
        this.activity = activity
        cameraFile = file
        val dialog = Dialog(activity, R.style.Translucent_Dialog_OnlyTransNoBack)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null)
        dialog.setContentView(view)
        val window = dialog.window //得到对话框窗口
        window!!.setBackgroundDrawableResource(R.color.color_trans)
        window.setWindowAnimations(R.style.DialogAnim) //设置窗口弹出动画
        window.setGravity(Gravity.BOTTOM)
        val wl = window.attributes
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wl

        val tvCameraPhoto: TextView = view.findViewById(R.id.dlg_photo_camera)
        val tvLocalPhoto: TextView = view.findViewById(R.id.dlg_photo_local)
        val tvCancel: TextView = view.findViewById(R.id.dlg_photo_cancel)

        // Each option dismisses the dialog before it reports the choice; cancel only dismisses.
        tvCameraPhoto.setOnClickListener {
            dialog.dismiss()
            choiceListener(1)
        }
        tvLocalPhoto.setOnClickListener {
            dialog.dismiss()
            choiceListener(0)
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun startCameraCapture(activity: FragmentActivity, file: File) {
        this.activity = activity
        cameraFile = file
        launchCamera()
    }

    fun launchCamera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Creates missing parent directories so the camera app can write the file.
        if (!cameraFile!!.parentFile.exists()) {
            cameraFile!!.parentFile.mkdirs()
        }
        // From API 24 the file is shared as a FileProvider content URI with read and write grants;
        // below that level a file URI is passed directly.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val uriForFile = FileProvider.getUriForFile(
                activity!!,
                "com.galnotia.master.fileprovider",
                cameraFile!!
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile))
        }
        activity!!.startActivityForResult(intent, 1)
    }

    fun saveBitmap(file: File?, bitmap: Bitmap?) {
        try {
            val out = FileOutputStream(file)
            // Uses JPEG at quality 30; if bitmap is null, the file is still opened and left empty.
            // Only IOException is caught and printed.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 30, out)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun setChoiceListener(listener: (Int) -> Unit) {
        choiceListener = listener
    }

    fun requestStoragePermission(uri: Uri, activity: FragmentActivity) {
        // Asks for storage read and write permissions, then calls cropImage with one combined
        // Boolean that RxPermissions emits for the whole request.
        RxPermissions(activity)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { aBoolean -> cropImage(activity, uri, aBoolean) }
    }

    private fun cropImage(activity: FragmentActivity, uri: Uri, aBoolean: Boolean) {
        // When permission is denied, a toast asks the user to enable it in settings instead.
        if (aBoolean) {
            val intent = Intent("com.android.camera.action.CROP", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // The crop output goes to an img path under the app's external files directory.
            val topPath: String = activity.getExternalFilesDir("")?.absolutePath + "/img"
            val file = File(topPath)
            var cropUri: Uri

            // Same API 24 split as launchCamera, but here the authority is built from the running
            // package name.
            if (Build.VERSION.SDK_INT >= 24) {
                cropUri = FileProvider.getUriForFile(
                    activity,
                    com.nirvana.tools.core.AppUtils.getPackageName(activity)
                            + ".fileprovider",
                    file
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                cropUri = Uri.fromFile(file)
            }

            intent.setDataAndType(uri, "image/*")
            intent.putExtra("crop", "true")

            val manufacturer: String = Build.MANUFACTURER
            // Devices whose manufacturer string contains HUAWEI get an aspect ratio of 9999:9998,
            // and all others get 1:1.
            if (manufacturer.contains("HUAWEI")) {
                intent.putExtra("aspectX", 9999)
                intent.putExtra("aspectY", 9998)
            } else {
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
            }

            intent.putExtra("outputX", 200)
            intent.putExtra("outputY", 200)
            intent.putExtra("scale", true)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
            intent.putExtra("return-data", true)

            // Grants read and write on cropUri to every activity that resolves the crop intent, so
            // whichever crop app opens can write the output.
            val resInfoList = activity.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo?.activityInfo?.packageName
                activity.grantUriPermission(
                    packageName,
                    cropUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            // Starts the crop only when some activity handles it; otherwise nothing happens and no
            // message is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, 4)
            }
        } else Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show()
    }
}
