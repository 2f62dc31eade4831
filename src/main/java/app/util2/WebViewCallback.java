package app.util2;

import android.graphics.Bitmap;
import android.webkit.WebView;

/** What a screen hears about its WebView's page loads. */
public interface WebViewCallback {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String errMsg);

    void onProgress(int progress);
}
