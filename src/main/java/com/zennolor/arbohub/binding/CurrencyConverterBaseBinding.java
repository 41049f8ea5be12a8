/*
 * Abstract data-binding base for the currency converter layout. A subclass finds the ad banner,
 * calculate button, two amount inputs, swap icon and four labels, and passes them here, where they
 * are kept as public final fields set once in the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class CurrencyConverterBaseBinding extends ViewDataBinding {

    public final AdView adView;
    public final Button btnCalculate;
    public final EditText etBaseValue;
    public final EditText etTargetValue;
    public final ImageView ivSwapCurrency;
    public final TextView tvBaseKey;
    public final TextView tvCurrenyInfoBase;
    public final TextView tvCurrenyInfoTarget;
    public final TextView tvTargetKey;

    /**
     * Four TextView parameters sit side by side, so their order must match the subclass's super
     * call exactly. Swapping two of them compiles but points a field at the wrong label.
     */
    protected CurrencyConverterBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                           AdView adView, Button btnCalculate, EditText etBaseValue,
                                           EditText etTargetValue, ImageView ivSwapCurrency,
                                           TextView tvBaseKey, TextView tvCurrenyInfoBase,
                                           TextView tvCurrenyInfoTarget, TextView tvTargetKey) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.btnCalculate = btnCalculate;
        this.etBaseValue = etBaseValue;
        this.etTargetValue = etTargetValue;
        this.ivSwapCurrency = ivSwapCurrency;
        this.tvBaseKey = tvBaseKey;
        this.tvCurrenyInfoBase = tvCurrenyInfoBase;
        this.tvCurrenyInfoTarget = tvCurrenyInfoTarget;
        this.tvTargetKey = tvTargetKey;
    }
}
