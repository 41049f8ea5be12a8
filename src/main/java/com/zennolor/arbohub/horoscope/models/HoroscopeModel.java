/*
 * Holds the chosen sign's name and its list position as observable strings. Readers parse the
 * position with Integer.parseInt.
 */
package com.zennolor.arbohub.horoscope.models;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class HoroscopeModel extends BaseObservable {
    public final ObservableField<String> selectedHoroscope = new ObservableField<>();
    public final ObservableField<String> selectedHoroscopePosition;

    public HoroscopeModel() {
        this.selectedHoroscopePosition = new ObservableField<>();
    }
}
