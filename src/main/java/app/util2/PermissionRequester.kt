package app.util2

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions

/** Asks [activity] for [permissions] and runs the action once all of them are granted, or [onDenied] if not. */
class PermissionRequester(private val activity: FragmentActivity, private vararg val permissions: String) {

    fun requestPermission(onGranted: Runnable) = requestPermission(null, onGranted)

    fun requestPermission(onDenied: Runnable?, onGranted: Runnable) {
        RxPermissions(activity).request(*permissions).subscribe { granted ->
            if (granted) onGranted.run() else onDenied?.run()
        }
    }
}
