/*
 * Shows one of six remote pages, such as the user agreement, privacy policy, disclaimers, about
 * page or rules, chosen by the integer "type" in the Intent. getTitleText gives each page a
 * matching title. onCreate reads type first, starts the load through initData, then sets up the
 * WebView's settings and clients.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.base.LollipopFixedWebView;
import com.evrimex.oldsmartmedicinebox.utils.TimeUtils;

public class ProtocolActivity extends BaseActivity {

    /**
     * 1 to 6 each select a page. 0 (no extra) or any other value loads nothing and uses the
     * fallback title.
     */
    private int type;
    private LollipopFixedWebView webView;


    @Override
    protected String getTitleText() {
        // Types 1 to 6 map to user agreement, privacy policy, disclaimer, SOS disclaimer, about us
        // and rules. Any other value gets the generic "agreement" title.
        if (type == 1) {
            return "用户协议";
        } else if (type == 2) {
            return "隐私政策";
        } else if (type == 3) {
            return "免责协议";
        } else if (type == 4) {
            return "SOS免责协议";
        }else if(type==5){
            return "关于我们";
        } else if (type==6){
            return "规则";
        }
        return "协议";
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initData, which picks the URL from it.
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_protocol);

        webView = findViewById(R.id.web);
        initData();



        // 开启webview的支持
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");


        // With no caching and a per-open timestamp in the URL, each open fetches the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAppCacheEnabled(true);



        webView.setWebChromeClient(new WebChromeClient());
        // From Lollipop on, HTTPS pages may not load HTTP subresources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new PageWebViewClient());



        webView.setWebViewClient(new ProtocolWebViewClient(this));
    }

    private void initData() {
        // The value from TimeUtils.getTimestamp is added as a query parameter, so each open
        // requests a different URL.
        String timestamp = TimeUtils.getTimestamp();

        // Each type from 1 to 6 loads its own page; other values call loadUrl nowhere and leave
        // the view empty.
        if (type == 1){
            webView.loadUrl("https://pages.medbox.example/yonghu-mini.html?time="+timestamp);
        }else if (type == 2){
            webView.loadUrl("https://pages.medbox.example/yinsi-mini.html?time="+timestamp);
        }else if (type == 3){
            webView.loadUrl("https://pages.medbox.example/mianze.html?time="+timestamp);
        }else if (type == 4){
            webView.loadUrl("https://pages.medbox.example/sos_relief.html?time="+timestamp);
        }else if (type==5){
            webView.loadUrl("https://pages.medbox.example/aboutUs.html?time="+timestamp);
        }else if (type==6){
            webView.loadUrl("https://pages.medbox.example/sos_rule.html?time="+timestamp);
        }
    }

    /**
     * On a certificate error it cancels the load. It keeps the view on the loaded page instead of
     * following links. On a load error it shows a toast, then clears the view and goes back.
     */
    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel aborts the request instead of going ahead with the faulty certificate.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView does not load tapped URLs itself, so the current
            // page stays.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // The toast shows the error description and failing URL at the top centre of the
            // screen.
            Toast toast = Toast.makeText(ProtocolActivity.this, "Oh no! " + description +" "+failingUrl, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            // Each step is wrapped separately, so an exception in one does not stop the next.
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }

            try {
                webView.loadUrl("about:blank");
            } catch (Exception e) {
            }

            // Moves back in the view's history when there is an entry to return to.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }

    }

}
