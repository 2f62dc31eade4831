/*
 * Passes every WebView load-progress update to the optional listener after the default handling; a
 * null listener reports nothing.
 */
package app.util2

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evsazo.game.utils.DmWebViewListener

/**
 * 该类是重写 WebChromeClient 的子类
 * 用于监视进度
 */
class DmWebChromeClient(private val listener: DmWebViewListener?) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.setLoadingProgress(view, newProgress) // 通知加载进度
    }
}
