/*
 * Takes the choice made in the photo sheet opened for a WebView file chooser and routes it to the
 * host activity's launchers: the camera once the camera permission is granted, or the gallery
 * picker. When no photo is chosen or no camera file exists, it answers the chooser with an empty
 * array.
 */
package com.evsazo.game.ui.shop

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import app.share.PhotoPickerSheet
import app.util2.ToastUtils2
import app.util2.PermissionRequester

class ImagePickerCallback(
    private val activity: OnlineServiceWebActivity,
    private val callback: ValueCallback<Array<Uri>?>?,
) : PhotoPickerSheet.PhotoPickerListener {

    /**
     * Only a negative result answers here; a positive one leaves the answer to the launcher
     * started from onCamera or onPhoto.
     */
    override fun onResult(chosen: Boolean) {
        if (!chosen) {
            callback?.onReceiveValue(arrayOf())
        }
    }

    override fun onCamera() {
        // The camera opens once the permission is granted; a refusal answers the chooser empty.
        PermissionRequester(activity, Manifest.permission.CAMERA).requestPermission(onDenied = { callback?.onReceiveValue(arrayOf()) }) {
            launchCameraOrFail()
        }
    }

    override fun onPhoto() {
        launchPhotoPicker()
    }

    private fun launchCameraOrFail() {
        // prepareCameraFile fills cameraImageUri on an IO thread, so it may still be null here.
        // The fallback answers the activity's stored callback, which holds the same object passed
        // to this class.
        if (activity.cameraImageUri != null) {
            activity.cameraLauncher?.launch(activity.cameraImageUri!!)
        } else {
            ToastUtils2.showDefaultToast("打开相机失败！")
            activity.fileChooserCallback?.onReceiveValue(arrayOf())
        }
    }

    private fun launchPhotoPicker() {
        activity.photoPickerLauncher?.launch("image/*")
    }
}
