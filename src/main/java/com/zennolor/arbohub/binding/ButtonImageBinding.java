/*
 * Abstract data-binding base for a layout with a button, an image and two text views. Its
 * constructor only passes the binding component, root and field count to ViewDataBinding and
 * stores none of the views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ButtonImageBinding extends ViewDataBinding {


  protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.Button button
, android.support.v7.widget.AppCompatImageView imageView
, android.widget.TextView infoText
, android.widget.TextView titleText
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
