/*
 * Abstract data-binding base for a list layout with header and footer sections around a
 * RecyclerView. Of the views its constructor receives, only the content LinearLayout is stored, as
 * llContent.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final LinearLayout llContent;

    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView ivHeader, LinearLayout llContent,
                              RelativeLayout rlHeader, RelativeLayout rlFooter,
                              RecyclerView rvData, TextView tvFooterOne,
                              TextView tvHeader, TextView tvFooterTwo){
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
    }
}
