// Stand-in for com.google.android.gms.awareness.state.Weather.
package com.google.android.gms.awareness.state;

public interface Weather {
    int FAHRENHEIT = 1;
    int CELSIUS = 2;

    int[] getConditions();

    int getHumidity();

    float getTemperature(int unit);

    float getDewPoint(int unit);

    float getFeelsLikeTemperature(int unit);
}
