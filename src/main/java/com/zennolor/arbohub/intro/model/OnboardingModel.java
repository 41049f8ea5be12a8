/*
 * Carries one onboarding page's image resource id, text, status bar colour and title colour. It is
 * Serializable so it can travel in a fragment argument Bundle.
 */
package com.zennolor.arbohub.intro.model;

import java.io.Serializable;

/**
 * Model class for an onboarding page.
 */

public class OnboardingModel implements Serializable {

    public int image;
    public String text;
    public int color;
    public int textColor;

    public OnboardingModel(int image, String text, int color, int textColor) {
        this.image = image;
        this.text = text;
        this.color = color;
        this.textColor = textColor;
    }
}
