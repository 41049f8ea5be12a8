/*
 * Defines the view handles and bindable inputs for a notification settings screen: a header image,
 * nineteen row layouts, nineteen switches and six row labels, all fixed at construction, plus a
 * settings model and a click listener that are supplied through two abstract setters. The
 * constructor takes twenty row labels but keeps only rows 2, 5, 10, 11, 16 and 18. Callers reach
 * rows and switches through the public fields and push data through the setters; how those values
 * reach the views is left to the implementing class.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.login.model.UserNotificationSettingsModel;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    /**
     * Final and public, so callers can read it any time after construction but cannot replace it.
     */
    public final android.support.v7.widget.AppCompatImageView ivHeader;
    /**
     * Row layouts numbered 1 to 19, one field per row; there is no llRow20 even though twenty
     * labels are passed in.
     */
    public final android.widget.LinearLayout llRow1;
    public final android.widget.LinearLayout llRow2;
    public final android.widget.LinearLayout llRow3;
    public final android.widget.LinearLayout llRow4;
    public final android.widget.LinearLayout llRow5;
    public final android.widget.LinearLayout llRow6;
    public final android.widget.LinearLayout llRow7;
    public final android.widget.LinearLayout llRow8;
    public final android.widget.LinearLayout llRow9;
    public final android.widget.LinearLayout llRow10;
    public final android.widget.LinearLayout llRow11;
    public final android.widget.LinearLayout llRow12;
    public final android.widget.LinearLayout llRow13;
    public final android.widget.LinearLayout llRow14;
    public final android.widget.LinearLayout llRow15;
    public final android.widget.LinearLayout llRow16;
    public final android.widget.LinearLayout llRow17;
    public final android.widget.LinearLayout llRow18;
    public final android.widget.LinearLayout llRow19;
    /**
     * Switches numbered 1 to 19, matching the row-layout numbering; each field references the live
     * view, so changing a switch through it changes what is shown.
     */
    public final android.support.v7.widget.SwitchCompat swRow1;
    public final android.support.v7.widget.SwitchCompat swRow2;
    public final android.support.v7.widget.SwitchCompat swRow3;
    public final android.support.v7.widget.SwitchCompat swRow4;
    public final android.support.v7.widget.SwitchCompat swRow5;
    public final android.support.v7.widget.SwitchCompat swRow6;
    public final android.support.v7.widget.SwitchCompat swRow7;
    public final android.support.v7.widget.SwitchCompat swRow8;
    public final android.support.v7.widget.SwitchCompat swRow9;
    public final android.support.v7.widget.SwitchCompat swRow10;
    public final android.support.v7.widget.SwitchCompat swRow11;
    public final android.support.v7.widget.SwitchCompat swRow12;
    public final android.support.v7.widget.SwitchCompat swRow13;
    public final android.support.v7.widget.SwitchCompat swRow14;
    public final android.support.v7.widget.SwitchCompat swRow15;
    public final android.support.v7.widget.SwitchCompat swRow16;
    public final android.support.v7.widget.SwitchCompat swRow17;
    public final android.support.v7.widget.SwitchCompat swRow18;
    public final android.support.v7.widget.SwitchCompat swRow19;
    /**
     * Only these six labels are kept; text for the other rows cannot be reached through this
     * binding.
     */
    public final android.widget.TextView tvRow2;
    public final android.widget.TextView tvRow5;
    public final android.widget.TextView tvRow10;
    public final android.widget.TextView tvRow11;
    public final android.widget.TextView tvRow16;
    public final android.widget.TextView tvRow18;
    /**
     * Meant to hold the model given to setSettingsModel; this class never assigns it, so it stays
     * null unless a subclass stores a value.
     */
    protected UserNotificationSettingsModel mSettingsModel;
    /**
     * Meant to hold the listener given to setClickHandler; this class neither assigns it nor
     * attaches it to any view.
     */
    protected View.OnClickListener mClickHandler;
    /**
     * Views are bound by position, so a caller that swaps two arguments of the same type, such as
     * swRow3 and swRow4, gets fields pointing at the wrong views with no error.
     */
    protected NotificationSettingsBinding(Object bindingComponent, View root, int localFieldCount

    , android.support.v7.widget.AppCompatImageView ivHeader
    , android.widget.LinearLayout llRow1
    , android.widget.LinearLayout llRow2
    , android.widget.LinearLayout llRow3
    , android.widget.LinearLayout llRow4
    , android.widget.LinearLayout llRow5
    , android.widget.LinearLayout llRow6
    , android.widget.LinearLayout llRow7
    , android.widget.LinearLayout llRow8
    , android.widget.LinearLayout llRow9
    , android.widget.LinearLayout llRow10
    , android.widget.LinearLayout llRow11
    , android.widget.LinearLayout llRow12
    , android.widget.LinearLayout llRow13
    , android.widget.LinearLayout llRow14
    , android.widget.LinearLayout llRow15
    , android.widget.LinearLayout llRow16
    , android.widget.LinearLayout llRow17
    , android.widget.LinearLayout llRow18
    , android.widget.LinearLayout llRow19
    , android.support.v7.widget.SwitchCompat swRow1
    , android.support.v7.widget.SwitchCompat swRow2
    , android.support.v7.widget.SwitchCompat swRow3
    , android.support.v7.widget.SwitchCompat swRow4
    , android.support.v7.widget.SwitchCompat swRow5
    , android.support.v7.widget.SwitchCompat swRow6
    , android.support.v7.widget.SwitchCompat swRow7
    , android.support.v7.widget.SwitchCompat swRow8
    , android.support.v7.widget.SwitchCompat swRow9
    , android.support.v7.widget.SwitchCompat swRow10
    , android.support.v7.widget.SwitchCompat swRow11
    , android.support.v7.widget.SwitchCompat swRow12
    , android.support.v7.widget.SwitchCompat swRow13
    , android.support.v7.widget.SwitchCompat swRow14
    , android.support.v7.widget.SwitchCompat swRow15
    , android.support.v7.widget.SwitchCompat swRow16
    , android.support.v7.widget.SwitchCompat swRow17
    , android.support.v7.widget.SwitchCompat swRow18
    , android.support.v7.widget.SwitchCompat swRow19
    , android.widget.TextView tvRow1
    , android.widget.TextView tvRow2
    , android.widget.TextView tvRow3
    , android.widget.TextView tvRow4
    , android.widget.TextView tvRow5
    , android.widget.TextView tvRow6
    , android.widget.TextView tvRow7
    , android.widget.TextView tvRow8
    , android.widget.TextView tvRow9
    , android.widget.TextView tvRow10
    , android.widget.TextView tvRow11
    , android.widget.TextView tvRow12
    , android.widget.TextView tvRow13
    , android.widget.TextView tvRow14
    , android.widget.TextView tvRow15
    , android.widget.TextView tvRow16
    , android.widget.TextView tvRow17
    , android.widget.TextView tvRow18
    , android.widget.TextView tvRow19
    , android.widget.TextView tvRow20
) {
        // The superclass receives only the component, root and local field count; the views are
        // kept solely in the fields below.
        super(bindingComponent, root, localFieldCount);
        // Every final view field is assigned exactly once in this constructor, as the compiler
        // requires for final fields.
        this.ivHeader = ivHeader;
        
        this.llRow1 = llRow1;
        
        this.llRow2 = llRow2;
        
        this.llRow3 = llRow3;
        
        this.llRow4 = llRow4;
        
        this.llRow5 = llRow5;
        
        this.llRow6 = llRow6;
        
        this.llRow7 = llRow7;
        
        this.llRow8 = llRow8;
        
        this.llRow9 = llRow9;
        
        this.llRow10 = llRow10;
        
        this.llRow11 = llRow11;
        
        this.llRow12 = llRow12;
        
        this.llRow13 = llRow13;
        
        this.llRow14 = llRow14;
        
        this.llRow15 = llRow15;
        
        this.llRow16 = llRow16;
        
        this.llRow17 = llRow17;
        
        this.llRow18 = llRow18;
        
        this.llRow19 = llRow19;
        
        // Nothing validates the switch arguments, so a null argument becomes a null field.
        this.swRow1 = swRow1;
        
        this.swRow2 = swRow2;
        
        this.swRow3 = swRow3;
        
        this.swRow4 = swRow4;
        
        this.swRow5 = swRow5;
        
        this.swRow6 = swRow6;
        
        this.swRow7 = swRow7;
        
        this.swRow8 = swRow8;
        
        this.swRow9 = swRow9;
        
        this.swRow10 = swRow10;
        
        this.swRow11 = swRow11;
        
        this.swRow12 = swRow12;
        
        this.swRow13 = swRow13;
        
        this.swRow14 = swRow14;
        
        this.swRow15 = swRow15;
        
        this.swRow16 = swRow16;
        
        this.swRow17 = swRow17;
        
        this.swRow18 = swRow18;
        
        this.swRow19 = swRow19;
        
        // tvRow1, tvRow3 and the other labels not listed here are used only within this
        // constructor call and are then dropped.
        this.tvRow2 = tvRow2;
        
        this.tvRow5 = tvRow5;
        
        this.tvRow10 = tvRow10;
        
        this.tvRow11 = tvRow11;
        
        this.tvRow16 = tvRow16;
        
        this.tvRow18 = tvRow18;
        
    }
    /**
     * Abstract so that code holding this base type can pass a listener without knowing the
     * concrete class; storing the listener and wiring it to views is left to the implementation.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
    /**
     * Follows the same pattern for the settings model: the implementation decides where the model
     * is kept and when the views reflect it.
     */
    public abstract void setSettingsModel(UserNotificationSettingsModel settingsModel);
}
