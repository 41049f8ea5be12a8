/*
 * Abstract binding base for a profile-style screen. It exposes a header image and layout, a footer
 * layout, two RecyclerViews and three texts as public final fields. The constructor stores eight
 * of its twelve view arguments after passing only the component, root and field count to
 * ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public final AppCompatImageView headerImage;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView primaryRecyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * Takes twelve views but keeps eight; layoutContainer, headLayout, rootLayout and lastUpdateOn
     * are not stored anywhere in this class.
     */
    protected ProfileBinding2(Object bindingComponent, View root, int localFieldCount
            , View layoutContainer
            , AppCompatImageView headerImage
            , LinearLayout headerLayout
            , LinearLayout footerLayout
            , RelativeLayout headLayout
            , RecyclerView primaryRecyclerView
            , RecyclerView secondaryRecyclerView
            , RelativeLayout rootLayout
            , TextView titleText
            , TextView subtitleText
            , TextView footerText
            , TextView lastUpdateOn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
