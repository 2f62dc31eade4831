/*
 * Wraps one numeric EditText capped at CODE_LENGTH characters and reports its text to a single
 * listener. The text watcher calls onInputComplete each time the text reaches full length and
 * onInputCleared when the text becomes empty. Lengths in between report nothing.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Input for an SMS code of [CODE_LENGTH] digits; tells its listener when the code is complete and
 * when it is cleared.
 */
class MyVerificationCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnInputListener {
        fun onInputComplete(code: String)
        fun onInputCleared()
    }

    private var listener: OnInputListener? = null

    init {
        val edit = EditText(context)
        edit.inputType = InputType.TYPE_CLASS_NUMBER
        // The filter keeps the text at six characters at most, and a longer paste is cut to six,
        // so the equality check below is how completion is detected.
        edit.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length == CODE_LENGTH) listener?.onInputComplete(s.toString())
                else if (s.isEmpty()) listener?.onInputCleared()
            }
        })
        addView(edit, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Replaces any earlier listener; text changes made before a listener is set are not reported.
     */
    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
