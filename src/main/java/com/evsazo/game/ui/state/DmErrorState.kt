/*
 * Supplies the error page for a multi-state container, with a message line and a retry button. Its
 * views are looked up once the page is created. The click handler reads the stored callback at
 * click time, so the callback may be registered before or after creation.
 */
package com.evsazo.game.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netease.yunxin.kit.chatkit.ui.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

/**
 * 错误视图
 */
class DmErrorState : MultiState() {
    private var retry: RetryCallback? = null
    private lateinit var retryButton: TextView
    private lateinit var errorMessage: TextView
    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer,
    ): View {
        return inflater.inflate(R.layout.switcher_error_middle, container, false)
    }

    override fun onViewCreated(view: View) {
        errorMessage = view.findViewById(R.id.switcher_tv_text)
        retryButton = view.findViewById(R.id.switcher_tv_button)
        retryButton.setOnClickListener {
            // With no callback registered, a click does nothing.
            retry?.onRetry()
        }
    }

    fun retry(retry: RetryCallback) {
        this.retry = retry
    }

    /**
     * Call only after onViewCreated, because before that the lateinit view access throws.
     */
    fun setErrorMsg(errorMsg: String) {
        errorMessage.text = errorMsg
    }

    fun interface RetryCallback {
        fun onRetry()
    }
}
