package utils

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebView

/** Lets a page call back into the app: turns on JavaScript and adds the bridge object under a name. */
object WebBridgeHelper {
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun attach(activity: Activity, webView: WebView, bridge: Any, name: String?) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(bridge, name ?: "android")
    }
}
