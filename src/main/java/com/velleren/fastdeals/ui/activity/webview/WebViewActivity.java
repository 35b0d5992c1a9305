/*
 * Shows a web page in a WebView, with a toolbar title and an up button. initUI reads the URL and
 * title from the launching Intent. When a URL is present, it configures the WebView and installs a
 * client that keeps link navigation inside it and hides the progress bar once a page finishes or
 * fails; then it loads the URL. The up button is routed to onBackPressed.
 */
package com.velleren.fastdeals.ui.activity.webview;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;

import es.dmoral.toasty.Toasty;

public class WebViewActivity extends BaseActivity {

    /**
     * EXTRA_URL is the page to load and EXTRA_TITLE is the text for the toolbar's title TextView;
     * without EXTRA_URL nothing is loaded.
     */
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.webview_content)
    WebView contentWebView;

    private String webviewUrl;

    @Override
    protected void initUI() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(EXTRA_URL)) {
                webviewUrl = getIntent().getStringExtra(EXTRA_URL);

                contentWebView.getSettings().setJavaScriptEnabled(true);
                contentWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                contentWebView.getSettings().setBuiltInZoomControls(true);
                // A wide viewport together with overview mode lays pages out at their declared
                // width and then zooms out to fit the screen.
                contentWebView.getSettings().setUseWideViewPort(true);
                contentWebView.getSettings().setLoadWithOverviewMode(true);
                contentWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading the URL in this view and returning true keeps followed links
                        // inside this WebView instead of handing them to another app.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Page callbacks can arrive after the activity has started closing, so
                        // views are touched only while it is not finishing.
                        if (!isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        if (!isFinishing()) {
                            Toasty.error(WebViewActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });

                contentWebView.loadUrl(webviewUrl);
            }

            if (getIntent().hasExtra(EXTRA_TITLE)) {
                String title = getIntent().getStringExtra(EXTRA_TITLE);
                setSupportActionBar(toolbar);
                // The built-in title is blanked so that only the toolbar's own TextView shows the
                // title.
                getSupportActionBar().setTitle("");
                ((TextView) toolbar.findViewById(R.id.txtview_title_toolbar_title)).setText(title);
            }

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_webview;
    }
}
