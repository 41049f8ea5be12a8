/*
 * Declares the data-binding base for a layout with an icon, a progress bar and three text views.
 * It keeps the progress bar and the three texts as public fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class AbstractLoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Mapping is positional: titleText, subTitleText and the last TextView become titleText,
     * subtitleText and statusText. The icon image is not stored.
     */
    protected AbstractLoadingBinding(Object component, View root, int fieldCount, ImageView iconImage, ProgressBar progressBar, TextView titleText, TextView subTitleText, TextView textView) {
        super(component, root, fieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subTitleText;
        this.statusText = textView;
    }
}
