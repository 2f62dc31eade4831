package com.evsazo.game.busibase.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * A WebView with a handler bridge to its page. The page calls a native handler by name through the
 * `WVJBInterface` object ([BRIDGE_SCRIPT], injected by bridge.BridgeWebViewClient, wraps it as
 * `window.WebViewJavascriptBridge`); native code calls the page's handlers with [callHandler].
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class WVJBWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    fun interface WVJBResponseCallback {
        fun callback(data: Any?)
    }

    fun interface WVJBHandler {
        fun request(data: Any?, callback: WVJBResponseCallback?)
    }

    private val handlers = HashMap<String, WVJBHandler>()

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(this, "WVJBInterface")
    }

    fun registerHandler(name: String, handler: WVJBHandler) {
        handlers[name] = handler
    }

    fun callHandler(name: String, data: Any?) {
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handle(${JSONObject.quote(name)}, ${JSONObject.quote(data?.toString() ?: "")})", null)
    }

    /** Called by the page: runs the handler [name] on the main thread and answers [callbackId]. */
    @JavascriptInterface
    fun notice(name: String, data: String?, callbackId: String?) {
        post {
            handlers[name]?.request(data) { result ->
                if (!callbackId.isNullOrEmpty()) {
                    evaluateJavascript("WebViewJavascriptBridge._respond(${JSONObject.quote(callbackId)}, ${JSONObject.quote(result?.toString() ?: "")})", null)
                }
            }
        }
    }

    companion object {
        /** Page side of the bridge: callHandler(name, data, cb), registerHandler(name, fn). */
        const val BRIDGE_SCRIPT = "if(!window.WebViewJavascriptBridge){(function(){var h={},c={},n=0;" +
            "window.WebViewJavascriptBridge={callHandler:function(m,d,f){var i='';if(f){i='cb'+(++n);c[i]=f;}" +
            "WVJBInterface.notice(m,typeof d==='string'?d:JSON.stringify(d),i);}," +
            "registerHandler:function(m,f){h[m]=f;},_handle:function(m,d){if(h[m])h[m](d);}," +
            "_respond:function(i,d){if(c[i]){c[i](d);delete c[i];}}};})();}"
    }
}
