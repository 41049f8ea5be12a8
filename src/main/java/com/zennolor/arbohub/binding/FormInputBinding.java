/*
 * Abstract binding base that exposes four text inputs, a progress layout, two text views and an
 * image as public final fields, plus an abstract setEnabled that each subclass must implement. A
 * subclass passes the views once through the constructor, and the references never change for the
 * life of the binding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FormInputBinding extends ViewDataBinding {

    public abstract void setEnabled(Boolean enabled);

     /**
      * A boxed Boolean, so it can hold null as well as true or false.
      */
     protected Boolean enabled;

    // UI components
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final RelativeLayout progressLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView avatarImage;

    /**
     * The parameter order differs from the field order, for example emailInput comes first here.
     * Subclasses must pass views in the order of this signature, not the order of the field list.
     */
    protected FormInputBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                TextInputEditText emailInput,
                                TextInputEditText firstNameInput,
                                TextInputEditText lastNameInput,
                                TextInputEditText phoneInput,
                                ImageView avatarImage,
                                RelativeLayout progressLayout,
                                RelativeLayout promoErrorLayout,
                                TextView titleText,
                                TextView subtitleText) {

        super(bindingComponent, root, localFieldCount);

        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
