/*
 * Implements the IChatExport hooks by handing each one to the host app. The permission check goes
 * through PermissionRequester and passes `success` on as its callback. The report and user-center
 * hooks start app activities with extras.
 */
package app.chat2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.util2.PermissionRequester
import com.netease.yunxin.kit.chatkit.ui.export.IChatExport
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.activity.UserReportActivity

object ChatExportImpl : IChatExport {
    override fun checkPermission(activity: AppCompatActivity, permission: String, success: () -> Unit) {
        PermissionRequester(activity, permission).requestPermission {
            success()
        }
    }

    /**
     * Starts UserReportActivity with uid and name as extras instead of showing a dialog.
     */
    override fun showReportDialog(activity: AppCompatActivity, sessionId: String, uid: Long, name: String) {
        activity.startActivityEx(UserReportActivity::class.java,
            "uid" to uid,
            "name" to name,
        )
    }

    override fun toUserCenter(activity: AppCompatActivity, sessionId: String) {
        val intent = Intent(activity, UserCenterActivity::class.java)
        intent.putExtra("session_id", sessionId)
        activity.startActivity(intent)
    }

}
