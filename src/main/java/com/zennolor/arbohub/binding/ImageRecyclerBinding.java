/*
 * Base binding that takes an image, a RecyclerView, a root layout and a title, but passes only the
 * binding component, root and count to ViewDataBinding, keeping no view reference.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    protected ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , RelativeLayout rootLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
