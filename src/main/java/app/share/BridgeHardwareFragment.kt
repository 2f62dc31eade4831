/*
 * Shows a dialog holding a WebView that loads the bridge-hardware page for one game once its view
 * exists. The id passed to the constructor is kept in gameId and appended to bridgeUrl when the
 * page loads.
 */
package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import util.DensityUtils
import app.ui.binding.WebViewBinding2
import app.util2.UrlUtils
import androidx.viewbinding.ViewBinding
import com.evsazo.game.busibase.base.BaseBindingDialog
import com.evsazo.game.ui.fragment.news.NewsWebHelper

class BridgeHardwareFragment(gameId: String) :
    BaseBindingDialog<WebViewBinding2>() {

    var gameId = ""
    /**
     * The URL ends with the query key, so gameId "42" gives the base URL plus
     * "bridge-hardware?id=42".
     */
    private val bridgeUrl = UrlUtils.getBaseUrl() + "bridge-hardware?id="

    init {
        this.gameId = gameId
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return WebViewBinding2.inflate(layoutInflater, container, false)
    }

    override fun height(): Int {
        return DensityUtils.dp2px(520)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBridgeWebView()
    }

    fun loadBridgeWebView() {
        // The WebView is configured before loadUrl so that its settings already apply to the first
        // request.
        NewsWebHelper.configureWebView(requireContext(), mViewBinding.webView)
        mViewBinding.webView.loadUrl(bridgeUrl + gameId)
    }
}
