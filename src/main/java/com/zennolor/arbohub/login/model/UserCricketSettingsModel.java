/*
 * Holds a user's cricket update flags and three team lists under fixed JSON keys. The flags are
 * primitives, so a missing key reads as false. The international and IPL lists start as empty
 * ArrayLists, while the subscription list stays null until set.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserCricketSettingsModel {

    @SerializedName("is_advanced_updates_on")
    private boolean isAdvancedUpdatesOn;
    @SerializedName("is_basic_updates_on")
    private boolean isBasicUpdatesOn;
    @SerializedName("is_match_updates_on")
    private boolean isMatchUpdatesOn;
    /**
     * Read from the key user_crikcket_teams exactly as written; JSON using any other spelling
     * leaves this list null.
     */
    @SerializedName("user_crikcket_teams")
    private List<String> cricketSubscripionList;

    @SerializedName("international_cricket_list")
    private List<String> internationalList =new ArrayList<>();

    @SerializedName("ipl_cricket_list")
    private List<String> iplCricketListList =new ArrayList<>();

    public List<String> getCricketSubscripionList() {
        return cricketSubscripionList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this model.
     */
    public List<String> getInternationalList() {
        return internationalList;
    }

    public List<String> getIplCricketListList() {
        return iplCricketListList;
    }

    public boolean isAdvancedUpdatesOn() {
        return isAdvancedUpdatesOn;
    }

    public boolean isBasicUpdatesOn() {
        return isBasicUpdatesOn;
    }

    public boolean isMatchUpdatesOn() {
        return isMatchUpdatesOn;
    }

    public void setAdvancedUpdatesOn(boolean advancedUpdatesOn) {
        isAdvancedUpdatesOn = advancedUpdatesOn;
    }

    public void setBasicUpdatesOn(boolean basicUpdatesOn) {
        isBasicUpdatesOn = basicUpdatesOn;
    }

    public void setCricketSubscripionList(List<String> cricketSubscripionList) {
        this.cricketSubscripionList = cricketSubscripionList;
    }

    /**
     * Replaces the list reference; passing null removes the empty-list default.
     */
    public void setInternationalList(List<String> internationalList) {
        this.internationalList = internationalList;
    }

    public void setIplCricketListList(List<String> iplCricketListList) {
        this.iplCricketListList = iplCricketListList;
    }

    public void setMatchUpdatesOn(boolean matchUpdatesOn) {
        isMatchUpdatesOn = matchUpdatesOn;
    }


}
