/*
 * Declares a data-binding base for a layout of two images, a progress bar, a RelativeLayout, a
 * RecyclerView and three text views. The constructor only forwards the component, root and field
 * count to ViewDataBinding and keeps no view references.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractImageListBinding extends ViewDataBinding {


    protected AbstractImageListBinding(Object component, View root, int fieldCount, ImageView textView, ImageView imageView, ProgressBar progressBar, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4) {
        super(component, root, fieldCount);
    }
}
