/*
 * Pairs the two sides of a match, which Gson decodes from the "a" and "b" keys of a teams object.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

public class CricketMatchTeamModel {

    /**
     * If "a" or "b" is absent, the matching field stays null.
     */
    @SerializedName("a")
    private CricketTeamTypeModel cricketTeamTypeModelA;

    @SerializedName("b")
    private CricketTeamTypeModel cricketTeamTypeModelB;

    public CricketTeamTypeModel getCricketTeamTypeModelA() {
        return cricketTeamTypeModelA;
    }

    public CricketTeamTypeModel getCricketTeamTypeModelB() {
        return cricketTeamTypeModelB;
    }

    public void setCricketTeamTypeModelA(CricketTeamTypeModel cricketTeamTypeModelA) {
        this.cricketTeamTypeModelA = cricketTeamTypeModelA;
    }

    public void setCricketTeamTypeModelB(CricketTeamTypeModel cricketTeamTypeModelB) {
        this.cricketTeamTypeModelB = cricketTeamTypeModelB;
    }
}
