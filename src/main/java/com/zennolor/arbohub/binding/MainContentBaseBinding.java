/*
 * Abstract data-binding base for a main content layout with a coordinator root, a header holding a
 * title, icons and a search box, and a RecyclerView. A subclass supplies the views through the
 * constructor, which keeps them as public final fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MainContentBaseBinding extends ViewDataBinding {

    public final CoordinatorLayout clRoot;
    public final ImageView ivIcon;
    public final ImageView ivCalender;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlRightIcon;
    public final FrameLayout rootLayout;
    public final RecyclerView rvData;
    public final TextView tvTitle;
    public final EditText etSearchBox;

    /**
     * Three ImageView parameters and three RelativeLayout parameters sit together. A subclass's
     * super call must follow this order exactly, because a swapped pair of the same type compiles
     * without error.
     */
    protected MainContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     CoordinatorLayout clRoot, ImageView ivIcon,
                                     ImageView ivRightIcon, ImageView ivCalender,
                                     RelativeLayout rlHeader, RelativeLayout rlRightIcon,
                                     RelativeLayout rlSearch, FrameLayout rootLayout,
                                     RecyclerView rvData, TextView tvTitle, EditText etSearchBox) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.ivIcon = ivIcon;
        this.ivCalender = ivCalender;
        this.rlHeader = rlHeader;
        this.rlRightIcon = rlRightIcon;
        this.rootLayout = rootLayout;
        this.rvData = rvData;
        this.tvTitle = tvTitle;
        this.etSearchBox = etSearchBox;
    }
}
