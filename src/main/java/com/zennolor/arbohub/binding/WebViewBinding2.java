/*
 * Keeps an image, a title text and a WebView passed in by a subclass as final public fields. They
 * are assigned once after ViewDataBinding's constructor, and the parent layout argument is not
 * stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class WebViewBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final android.webkit.WebView webView;
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RelativeLayout parentLayout
        , TextView titleView
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.webView = webView;
    }
}
