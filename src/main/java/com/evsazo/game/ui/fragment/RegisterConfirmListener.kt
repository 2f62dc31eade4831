/*
 * Confirming this dialog ticks the fragment's agreement box, which also refreshes the register
 * button, and then submits registration.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.listener.view.CommonDialogListener

class RegisterConfirmListener(val fragment: RegisterAccountFragment) : CommonDialogListener {
    override fun onSure() {
        fragment.binding.agreementCheckBox.isChecked = true
        fragment.submitRegister()
    }

    override fun onCancel() {}
}
