/*
 * Shows four share targets as a list dialog and forwards a tap to the host activity, which must
 * implement ShareListener. The cast happens at tap time, so a host without it throws a
 * ClassCastException only then.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The share choices (WeChat, Moments, QQ, Qzone); the chosen one is handed to the host activity's [ShareListener]. */
class ShareMenu : DialogFragment() {
    interface ShareListener {
        fun shareWeChat()
        fun shareWeChatMoments()
        fun shareQq()
        fun shareQzone()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setItems(arrayOf("微信", "朋友圈", "QQ", "QQ空间")) { _, which ->
            val listener = requireActivity() as ShareListener
            // which is the tapped row. Rows 0 to 2 map in array order, and any other index (row 3
            // here) goes to Qzone.
            when (which) {
                0 -> listener.shareWeChat()
                1 -> listener.shareWeChatMoments()
                2 -> listener.shareQq()
                else -> listener.shareQzone()
            }
        }.create()

    /**
     * The fixed tag lets the fragment manager find this dialog by name.
     */
    fun show(fm: FragmentManager) = show(fm, "ShareMenu")

    companion object {
        fun newInstance() = ShareMenu()
    }
}
