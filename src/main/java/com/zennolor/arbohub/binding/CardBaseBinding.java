/*
 * Abstract data-binding base for a card layout. It holds the CardView, its main image and two
 * LinearLayout containers as public final fields that a subclass supplies through the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final CardView cvMain;
    public final AppCompatImageView mainImage;
    public final LinearLayout llContainer;
    public final LinearLayout llDetails;

    /**
     * The last three parameters are all LinearLayout, so a subclass must pass them in exactly this
     * order; the compiler cannot catch a swap between them.
     */
    protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              CardView cvMain, AppCompatImageView mainImage,
                              LinearLayout mainContainer, LinearLayout llContainer,
                              LinearLayout llDetails) {
        super(bindingComponent, root, localFieldCount);
        this.cvMain = cvMain;
        this.mainImage = mainImage;
        this.llContainer = llContainer;
        this.llDetails = llDetails;
    }
}
