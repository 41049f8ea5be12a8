/*
 * Declares the data-binding base for a card with a top area, a bottom area, a RecyclerView and a
 * title. Those four views are exposed as public fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractRecyclerCardBinding extends ViewDataBinding {
    public final RelativeLayout bottomLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout topLayout;
    public final TextView titleText;

    /**
     * Arguments map by position. The first RelativeLayout becomes topLayout, the second becomes
     * bottomLayout, and the first TextView becomes titleText. The card, both images, the plain
     * View and the second TextView are not kept.
     */
    protected AbstractRecyclerCardBinding(Object component, View root, int fieldCount, CardView cardView, ImageView leadingImage, ImageView trailingImage, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, View view, TextView textView, TextView textView2) {
        super(component, root, fieldCount);
        this.topLayout = relativeLayout;
        this.bottomLayout = relativeLayout2;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }
}
