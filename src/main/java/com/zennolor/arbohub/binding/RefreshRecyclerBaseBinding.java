/*
 * Abstract data-binding base for a refreshable list layout with header icons, a refresh progress
 * bar, a RecyclerView and footer labels. Its constructor forwards the component, root view and
 * local field count to ViewDataBinding and stores no view references.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {

    protected RefreshRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView ivHeader, ImageView ivRefresh,
                                         ProgressBar refreshProgressbar, RelativeLayout rlFooter,
                                         RecyclerView rvData, TextView tvFooterOne,
                                         TextView tvFooterTwo, TextView tvHeader2) {
        super(bindingComponent, root, localFieldCount);
    }
}
