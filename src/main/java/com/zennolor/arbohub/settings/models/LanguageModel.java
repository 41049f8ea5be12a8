/*
 * Holds the chosen language label in an observable field so bound views refresh when it is set.
 */
package com.zennolor.arbohub.settings.models;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class LanguageModel extends BaseObservable {

    public final ObservableField<String> selectedLanguage = new ObservableField<>();

}
