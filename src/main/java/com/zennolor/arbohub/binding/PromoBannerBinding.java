/*
 * Abstract binding base whose constructor takes 16 views: two buttons, two dividers, two images,
 * two linear layouts, two relative layouts and six text views. It forwards only the binding
 * component, root and observable field count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PromoBannerBinding extends ViewDataBinding {

    protected PromoBannerBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                final Button primaryButton,
                                final Button secondaryButton,
                                final View topDivider,
                                final View bottomDivider,
                                final AppCompatImageView startImage,
                                final AppCompatImageView endImage,
                                final LinearLayout startLayout,
                                final LinearLayout endLayout,
                                final RelativeLayout startContainer,
                                final RelativeLayout endContainer,
                                final TextView titleText,
                                final TextView subtitleText,
                                final TextView descriptionText,
                                final TextView actionText,
                                final TextView captionText,
                                final TextView footerText) {

        // Hands the binding component, root and field count to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }
}
