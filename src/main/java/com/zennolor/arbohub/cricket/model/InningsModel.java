/*
 * Holds one innings of a scorecard: batting and bowling lists, the two team names, run and wicket
 * totals, and extras split by kind. The getters for bye, leg bye, no balls, wides and extras map
 * the value -1 to 0. Runs, wickets and innings come back unchanged, so -1 passes through those
 * getters as is.
 */
package com.zennolor.arbohub.cricket.model;

import java.util.ArrayList;
import java.util.List;

public class InningsModel {

    /**
     * Both lists start empty, so they can be iterated without a null check unless a caller assigns
     * null to these public fields.
     */
    public List<BattingModel> battingList = new ArrayList<>();
    public String bat_team;
    public List<BowlingModel> bowlingList = new ArrayList<>();
    public String bowl_team;
    public int bye;
    public int extras;
    public int innings;
    public int legbye;
    public int no_balls;
    public String overs;
    public String run_str;
    public int runs;
    public int wickets;
    public int wide;

    public String getBat_team() {
        return this.bat_team;
    }

    public List<BattingModel> getBattingList() {
        return this.battingList;
    }

    public String getBowl_team() {
        return this.bowl_team;
    }

    public List<BowlingModel> getBowlingList() {
        return this.bowlingList;
    }

    /**
     * -1 reads as 0; for example, bye = -1 gives 0 and bye = 3 gives 3, and other negatives are
     * returned unchanged.
     */
    public int getBye() {
        int i = this.bye;
        return i == -1 ? 0 : i;
    }

    public int getExtras() {
        int i = this.extras;
        return i == -1 ? 0 : i;
    }

    public int getInnings() {
        return this.innings;
    }

    public int getLegbye() {
        int i =   this.legbye;
        return i == -1 ? 0: i;
    }

    public int getNo_balls() {
        int i =  this.no_balls;
        return i == -1 ? 0: i;
    }

    public String getOvers() {
        return this.overs;
    }

    public String getRun_str() {
        return this.run_str;
    }

    /**
     * No -1 mapping here, unlike the extras getters; ScorecardModel checks this value for -1
     * itself.
     */
    public int getRuns() {
        return this.runs;
    }

    public int getWickets() {
        return this.wickets;
    }

    public int getWide() {
        int i = this.wide;
        return i == -1 ? 0 : i;
    }
}
