/*
 * Exposes the next button, the language list container and its RecyclerView, the selected-language
 * text and the app-name text as public final fields. LanguageLayoutBindingImpl fills these from
 * its mapped views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding base for the language screen. The welcome text, the line view and the choose-language
 * texts are accepted but not kept.
 */
public abstract class LanguageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView selectedLanguage;
  @NonNull
  public final TextView tvAppName;

  /**
   * Parameter order is positional: LanguageLayoutBindingImpl passes slot 9 first as btnNext and
   * slot 3 last as viewLine, so adding or moving a parameter means changing that call too.
   */
  protected LanguageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout languageLayout, RecyclerView rvLanguage,
      TextView selectedLanguage, TextView tvAppName, TextView tvChooseLang,
      TextView tvChooseLangHindi, TextView tvWelcome, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.languageLayout = languageLayout;
    this.rvLanguage = rvLanguage;
    this.selectedLanguage = selectedLanguage;
    this.tvAppName = tvAppName;
  }
}
