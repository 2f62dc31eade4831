/*
 * Shows a bottom-anchored dialog with three radio options that map to the codes 1, 2 and 3 held in
 * gender. The constructor value sets the initial check. Each check change updates gender and
 * restyles the options. Confirm passes the current code to the listener and dismisses, and cancel
 * only dismisses.
 */
package app.share

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import app.init.BaseDialog
import app.ui.binding.ChoiceDialogBinding
import com.evsazo.game.listener.view.GenderListener

class GenderDialog(
    context: Context,
    private var gender: Int
) : BaseDialog(context) {

    private var listener: GenderListener? = null

    /**
     * Declared before the init block, so the binding is inflated first and setContentView receives
     * an existing root.
     */
    private val binding: ChoiceDialogBinding = ChoiceDialogBinding.inflate(layoutInflater)

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        window!!.setGravity(Gravity.BOTTOM)
        setContentView(binding.root)
    }

    /**
     * firstRadio maps to 1, thirdRadio to 2 and secondRadio to 3. An id matching none of them,
     * such as -1 when the group is cleared, leaves gender unchanged but still reapplies the
     * styles.
     */
    private fun onGenderChecked(group: RadioGroup, checkedId: Int) {
        when {
            binding.firstRadio != null && checkedId == binding.firstRadio!!.id -> gender = 1
            binding.thirdRadio != null && checkedId == binding.thirdRadio!!.id -> gender = 2
            binding.secondRadio != null && checkedId == binding.secondRadio!!.id -> gender = 3
        }
        updateGenderStyles()
    }

    private fun onConfirmClick(view: View) {
        listener?.gender(gender)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        // These checks are set before bindListeners, so they do not reach onGenderChecked. A
        // gender outside 1 to 3 checks nothing and is passed back unchanged on confirm.
        binding.firstRadio?.isChecked = gender == 1
        binding.thirdRadio?.isChecked = gender == 2
        binding.secondRadio?.isChecked = gender == 3

        updateGenderStyles()
        bindListeners()
    }

    private fun bindListeners() {
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId -> onGenderChecked(group, checkedId) }
        binding.okText.setOnClickListener { view -> onConfirmClick(view) }
        binding.cancelText.setOnClickListener { view -> onCancelClick(view) }
    }

    // Highlights the selected option with a larger bold font
    private fun updateGenderStyles() {
        binding.firstRadio?.textSize = if (gender == 1) 20f else 16f
        binding.thirdRadio?.textSize = if (gender == 2) 20f else 16f
        binding.secondRadio?.textSize = if (gender == 3) 20f else 16f
        binding.firstRadio?.typeface = Typeface.defaultFromStyle(if (gender == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.thirdRadio?.typeface = Typeface.defaultFromStyle(if (gender == 2) Typeface.BOLD else Typeface.NORMAL)
        binding.secondRadio?.typeface = Typeface.defaultFromStyle(if (gender == 3) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setListener(listener: GenderListener): GenderDialog {
        // Only the first listener is kept; later calls are ignored but still return this for
        // chaining.
        if (this.listener == null) {
            this.listener = listener
        }
        return this
    }
}
