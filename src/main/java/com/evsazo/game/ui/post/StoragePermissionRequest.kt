/*
 * Requests read-external-storage permission through the host activity. It opens the fragment's
 * video pick dialog only from the callback passed to the requester.
 */
package com.evsazo.game.ui.post

import android.Manifest
import app.util2.PermissionRequester

/**
 * 存储权限请求包装：
 * - 内部复用通用 PermissionRequest，授权后交给 fragment 处理。
 */
class StoragePermissionRequest(private val fragment: PostVideoFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached, so invoke only while it is.
        PermissionRequester(
            fragment.requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).requestPermission {
            fragment.showVideoPickDialog()
        }
    }
}
