/*
 * Upload dialog callbacks for picking the camera or the photo source.
 */
package com.evsazo.game.listener.view

interface UploadImgDialogListener {
    fun onCamera()
    fun onPhoto();
}
