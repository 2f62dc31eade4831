package dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evsazo.game.api.beans.splash.ZlPlusOne

/** A free game that can be claimed: its title, mark and claim period; 领取 opens its claim page. */
class GameReceiveDialog(private val item: ZlPlusOne? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the dialog has lost its game, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(item?.title)
            .setMessage(item?.mark + "\n" + item?.start_time + " ~ " + item?.end_time)
            .setPositiveButton("领取") { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item?.url))) }
            .setNegativeButton("取消", null).create()
}
