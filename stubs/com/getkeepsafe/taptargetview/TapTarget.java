// Stand-in for com.getkeepsafe.taptargetview.TapTarget (TapTargetView): a view to point at, its title and description, and how it is drawn.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

/**
 * Holds one target's view, texts and style settings through chainable setters, which the overlay
 * reads when drawing. This stub builds targets only from a view, while the real library can also
 * target toolbar items and screen bounds.
 */
public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;
    int outerCircleColor, targetCircleColor, titleTextColor, descriptionTextColor, dimColor;
    float outerCircleAlpha = 0.96f;
    int titleTextSize = 20;
    int targetRadius = 44;
    Typeface typeface;
    boolean drawShadow, cancelable = true, tintTarget = true, transparentTarget;

    protected TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title) {
        return forView(view, title, null);
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    /** Colours are resource ids. */
    public TapTarget outerCircleColor(int color) {
        outerCircleColor = color;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        outerCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetCircleColor(int color) {
        targetCircleColor = color;
        return this;
    }

    public TapTarget titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    /** In sp. */
    public TapTarget titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TapTarget dimColor(int color) {
        dimColor = color;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        tintTarget = tint;
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }

    /** In dp. */
    public TapTarget targetRadius(int dp) {
        targetRadius = dp;
        return this;
    }
}
