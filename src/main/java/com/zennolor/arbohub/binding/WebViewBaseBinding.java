/*
 * Abstract data-binding base for a web page screen, exposing back, bookmark and share image views,
 * a toolbar layout, a header text and a WebView as public final fields set from subclass
 * arguments.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final AppCompatImageView backArrowView;
    public final AppCompatImageView bookmarkView;
    public final AppCompatImageView shareView;
    /**
     * Typed as LinearLayout; WebViewBinding fills it from slot 0, its root view.
     */
    public final LinearLayout toolbar;
    public final TextView headerText;
    public final WebView webView;

    /**
     * The three image views come first, in back, bookmark, share order; as they share a type, only
     * position decides which field each one lands in.
     */
    protected WebViewBaseBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView backArrowView, final AppCompatImageView bookmarkView, final AppCompatImageView shareView, final LinearLayout toolbar, final ProgressBar progressBar, final RelativeLayout relativeLayout, final TextView headerText, final WebView webView) {
        super(bindingComponent, root, n);
        this.backArrowView = backArrowView;
        this.bookmarkView = bookmarkView;
        this.shareView = shareView;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.webView = webView;
    }
}
