package bc

import android.view.View
import android.widget.CompoundButton
import com.evsazo.game.ui.activity.BindPhoneActivity

/** Ticking the agreement re-checks whether the bind button may be used. */
class CheckChangeListener(private val activity: BindPhoneActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateSubmitButton(isChecked)
    }
}

/** Consumes a long press, so the agreement text shows no copy menu. */
class LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View) = true

    companion object {
        @JvmField
        val INSTANCE = LongClickListener()
    }
}
