/*
 * Declares the binding for the language settings screen: the constructor keeps ten of fourteen
 * views in public fields, and three abstract setters take a heading, a LanguageModel and a click
 * listener for a concrete subclass to apply. The protected clickListener field is there for that
 * subclass.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.settings.models.LanguageModel;

public abstract class LanguageSettingsBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    // views/components
    public final TextView headerText;
    public final ImageView backIcon;
    public final TextView doneText;
    public final TextView titleText;
    public final ImageView flagIcon;
    public final LinearLayout languageList;
    public final CoordinatorLayout rootCoordinator;
    public final TextView selectedLanguageText;
    public final TextView subtitleText;
    public final TextView footerText;
    protected LanguageSettingsBinding(Object bindingComponent, View root, int localFieldCount,
         TextView tvHeading
        , TextView tvBack
        , ImageView ivFlag
        , TextView tvDone
        , TextView tvTitle
        , ImageView iconFlag
        , LinearLayout languageList
        , RelativeLayout mContainingColl
        , RelativeLayout rlToolbar
        , CoordinatorLayout rootCoordinatorLayout
        , TextView tvSubTitle
        , TextView tvTSubTitle
        , TextView tvFooter
        , TextView tvRecommended
) {
        super(bindingComponent, root, localFieldCount);
        // Fields are filled by position, not by parameter name: tvBack becomes headerText, ivFlag
        // becomes backIcon, tvSubTitle becomes selectedLanguageText and tvRecommended becomes
        // footerText, while tvHeading, mContainingColl, rlToolbar and tvFooter are not kept.
        this.headerText = tvBack;
        this.backIcon = ivFlag;
        this.doneText = tvDone;
        this.titleText = tvTitle;
        this.flagIcon = iconFlag;
        this.languageList = languageList;
        this.rootCoordinator = rootCoordinatorLayout;
        this.selectedLanguageText = tvSubTitle;
        this.subtitleText = tvTSubTitle;
        this.footerText = tvRecommended;
    }
    /**
     * None of the three setters has a body here; a concrete subclass decides how heading, language
     * and listener reach the views.
     */
    public abstract void setHeading(String heading);
    public abstract void setLanguage(LanguageModel language);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
