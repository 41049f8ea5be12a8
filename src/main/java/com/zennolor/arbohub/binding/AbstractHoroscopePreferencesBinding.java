/*
 * Declares the data-binding base for a preferences layout with a back control, header and
 * horoscope texts, a pollution switch, cricket and change-preferences rows and live TV text. Views
 * arrive by position through the constructor and are exposed as public final fields. The click
 * listener and settings model sit in protected fields that a concrete binding's setters fill and
 * its executeBindings reads. The four abstract setters are the targets that setVariable dispatches
 * to.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.horoscope.models.HoroscopeModel;
import com.zennolor.arbohub.login.model.UserPreferenceSettingsModel;

public abstract class AbstractHoroscopePreferencesBinding extends ViewDataBinding {
    public final LinearLayout backLayout;
    public final AppCompatImageView backButton;
    public final LinearLayout changePreferencesLayout;
    public final TextView cricketText;
    public final LinearLayout cricketLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView headerText;
    public final TextView horoscopeText;
    public final TextView horoscopeValueText;
    public final SwitchCompat pollutionSwitch;
    public final TextView pollutionText;
    protected View.OnClickListener clickListener;
    public final TextView liveTvText;
    public final LinearLayout parentLayout;
    public final LinearLayout pollutionLayout;
    protected UserPreferenceSettingsModel preferenceSettings;

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setHoroscope(HoroscopeModel horoscope);

    public abstract void setPreferenceSettings(UserPreferenceSettingsModel userPreferenceSettingsModel);

    public abstract void setTitle(String str);

    /**
     * Arguments map by position. The five TextViews after the back button become headerText,
     * horoscopeText, horoscopeValueText, pollutionText and cricketText, and the sixth becomes
     * liveTvText. Reordering the arguments would silently swap which view each field names.
     */
    protected AbstractHoroscopePreferencesBinding(Object component, View root, int fieldCount, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout2, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, SwitchCompat switchCompat, TextView textView6, TextView textView7, TextView textView8) {
        super(component, root, fieldCount);
        this.parentLayout = linearLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.backLayout = linearLayout2;
        this.backButton = appCompatImageView;
        this.headerText = textView;
        this.horoscopeText = textView2;
        this.horoscopeValueText = textView3;
        this.pollutionText = textView4;
        this.cricketText = textView5;
        this.pollutionLayout = linearLayout3;
        this.cricketLayout = linearLayout4;
        this.changePreferencesLayout = linearLayout5;
        this.pollutionSwitch = switchCompat;
        this.liveTvText = textView6;
    }
}
