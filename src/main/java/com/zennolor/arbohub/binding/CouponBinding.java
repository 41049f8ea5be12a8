/*
 * Exposes the views of a coupon layout as final public fields that a subclass fills once through
 * this constructor. The fields are matched to arguments by position, not by name, so the
 * subclass's argument order fixes which view each field refers to.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CouponBinding extends ViewDataBinding {
    public final Button button;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final LinearLayout layout;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View divider;
    protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , AppCompatImageView cardView
        , AppCompatImageView coupon
        , AppCompatImageView couponBack
        , LinearLayout linearLayout
        , TextView offerText
        , TextView termsText
        , TextView titleText
        , TextView verifyText
        , View view
    ) {
        // Mapping example: titleText receives the offerText argument, and secondText receives the
        // argument named titleText. Callers must pass views in exactly this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView1 = coupon;
        this.imageView2 = couponBack;
        this.layout = linearLayout;
        this.titleText = offerText;
        this.firstText = termsText;
        this.secondText = titleText;
        this.thirdText = verifyText;
        this.divider = view;
    }
}
