/*
 * Checks runtime permissions and shows a confirmation dialog whose confirm button runs a
 * caller-supplied action. missingPermissions uses hasPermission to collect the permissions that
 * are not granted. showConfirmDialog wraps the action in DialogCallback before handing it to
 * CommonCenterDialog.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evsazo.game.busibase.view.CommonCenterDialog
import dialog.DialogActionListener

object PermissionHelper {
    
    /**
     * Runs the wrapped block only on confirm, while cancel does nothing beyond the listener's
     * default.
     */
    class DialogCallback(private val block: () -> Unit) : DialogActionListener {
        override fun onConfirm() {
            super.onConfirm()
            block()
        }

        override fun onCancel() {
            super.onCancel()
        }
    }

    /**
     * Returns storage before camera when neither is granted, and an empty list when both are
     * granted.
     */
    fun missingPermissions(context: FragmentActivity): List<String> {
        val result = mutableListOf<String>()
        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            result += Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        if (!hasPermission(context, Manifest.permission.CAMERA)) {
            result += Manifest.permission.CAMERA
        }
        return result
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        title: String,
        content: String,
        cancelText: String,
        okText: String,
        block: () -> Unit
    ) {
        // All four texts are set in the chain before show, so they are in place when the dialog
        // appears.
        CommonCenterDialog(activity, DialogCallback(block))
            .setTitle(title)
            .setContent(content)
            .setCancelText(cancelText)
            .setSureText(okText)
            .show()
    }
}
