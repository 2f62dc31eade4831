package com.evsazo.game.utils;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** What a page hosting a WebView hears from DmWebViewClient / DmWebChromeClient; every call is optional. */
public interface DmWebViewListener {
    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    default void setLoadingProgress(WebView view, int progress) {
    }

    default boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
