/*
 * Looks up the toolbar, WebView and progress bar in the root view and stores them in
 * WebViewActivity's fields; unbind clears them and can run only once.
 */
package com.velleren.fastdeals.ui.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class WebViewActivity_ViewBinding implements Unbinder {

    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The decor view is the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        this.target = target;


        target.toolbar = Utils.findRequiredViewAsType(view, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // names the field in its message.
        target.contentWebView = Utils.findRequiredViewAsType(view, R.id.webview_content, "field 'contentWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbar = null;

        target.contentWebView = null;
        target.progressBar = null;
    }
}
