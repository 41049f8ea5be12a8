/*
 * Holds one team entry from a series' "teams" JSON array, mapped by Gson through @SerializedName,
 * with its key, name and two innings values kept as raw strings.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

public class CricketTeamTypeModel {

    /**
     * Innings values are kept as delivered text; no parsing into runs or wickets happens here.
     */
    @SerializedName("innings_1")
    private String innings_1;
    @SerializedName("innings_2")
    private String innings_2;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public String getInnings_1() {
        return innings_1;
    }

    public String getInnings_2() {
        return innings_2;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setInnings_1(String innings_1) {
        this.innings_1 = innings_1;
    }

    public void setInnings_2(String innings_2) {
        this.innings_2 = innings_2;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
