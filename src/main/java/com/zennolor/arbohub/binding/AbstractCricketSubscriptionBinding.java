/*
 * Declares the data-binding base for a row with a logo image, a root RelativeLayout and a
 * selection CheckBox, plus a protected subscription model slot. A concrete subclass hands the
 * views to the constructor, which stores them as public final fields. The subclass also implements
 * the abstract model setter.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.cricket.model.CricketSubscripionModel;

public abstract class AbstractCricketSubscriptionBinding extends ViewDataBinding {
    public final AppCompatImageView logoImage;
    public final RelativeLayout rootLayout;
    public final CheckBox selectCheckBox;
    protected CricketSubscripionModel subscriptionModel;

    public abstract void setSubscriptionModel(CricketSubscripionModel cricketSubscripionModel);

    protected AbstractCricketSubscriptionBinding(Object component, View root, int fieldCount, AppCompatImageView logoImage, RelativeLayout rootLayout, CheckBox selectCheckBox) {
        super(component, root, fieldCount);
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.selectCheckBox = selectCheckBox;
    }
}
