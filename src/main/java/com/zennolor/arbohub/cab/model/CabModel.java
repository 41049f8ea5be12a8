/*
 * Holds a title, a user settings object and a type string in public mutable fields; the
 * constructor sets all three together and callers may change them later.
 */
package com.zennolor.arbohub.cab.model;

import com.zennolor.arbohub.login.model.UserSettingsModel;

public class CabModel {

    public String title;
    public UserSettingsModel userSettingsModel;
    public String type;

    public CabModel(String title, UserSettingsModel userSettingsModel, String type) {
        this.title = title;
        this.userSettingsModel = userSettingsModel;
        this.type = type;
    }
}
