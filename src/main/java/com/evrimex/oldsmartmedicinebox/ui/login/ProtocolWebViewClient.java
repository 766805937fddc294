package com.evrimex.oldsmartmedicinebox.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The agreement page's client: links open in the same WebView.
 */
class ProtocolWebViewClient extends WebViewClient {
    final ProtocolActivity protocolActivity;

    ProtocolWebViewClient(ProtocolActivity protocolActivity) {
        this.protocolActivity = protocolActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
