/*
 * Callback that receives the list position and the text of a tapped language.
 */
package com.zennolor.arbohub.language.listener;

public interface LanguageSelectListener {
    void onLanguageSelected(int pos, String language);
}
