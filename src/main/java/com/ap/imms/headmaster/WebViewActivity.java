/*
 * Displays the page named by the LiveTrackURL intent extra in a WebView with JavaScript, DOM
 * storage and database enabled, and keeps link navigation inside the view. The nested client shows
 * a non-cancelable progress dialog when each page starts and dismisses it when the page finishes.
 * onResume repeats the device integrity check and shows an exit alert for each of the three named
 * statuses.
 */
package com.ap.imms.headmaster;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.CustomAlert;

public class WebViewActivity extends base.BaseActivity {
    private WebView webView;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.webView);
        progressDialog = new ProgressDialog(WebViewActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Read with getStringExtra, so the caller must put the URL under exactly this key.
        String resultUrl = getIntent().getStringExtra("LiveTrackURL");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Minimum sizes of 1 leave no floor, so the page's own small text is not enlarged.
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);
        webView.loadUrl(resultUrl);
        webView.setWebViewClient(new MyWebViewClient());
    }

    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Loads the target in this same view and returns true, so links never open an outside
            // browser. A null request returns false and lets the WebView proceed on its own.
            if (request != null) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            return false;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each page start shows the dialog and each finish dismisses it, so the dialog appears
            // once for each page loaded, redirects included.
            progressDialog.dismiss();
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String status = MyApplication.checkDeviceIntegrity(this);

        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }
}
