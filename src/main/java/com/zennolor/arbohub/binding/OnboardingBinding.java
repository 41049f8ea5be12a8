/*
 * Base for a page showing an icon and a title, both kept as public fields. The page's
 * OnboardingModel sits in a protected field, and each concrete subclass must implement
 * setOnboarding to accept it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.zennolor.arbohub.intro.model.OnboardingModel;

public abstract class OnboardingBinding extends ViewDataBinding {

  public final AppCompatImageView icon;
  protected OnboardingModel onboarding;
  public final TextView title;

protected OnboardingBinding(Object bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.AppCompatImageView icon
      , android.widget.TextView title
      ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
  }
  public abstract void setOnboarding(OnboardingModel onboarding);
}
