/*
 * Holds one bowler's figures, with overs kept as text. The getters report maidens, runs and
 * wickets as 0 when the field holds -1.
 */
package com.zennolor.arbohub.cricket.model;

public class BowlingModel {
    public String name;
    public String overs;
    public int maidens;
    public int runs;
    public int wickets;
    public int order;

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public int getMaidens() {
        if (maidens == -1) {
            return 0;
        }
        return maidens;
    }

    public int getRuns() {
        if (runs == -1) {
            return 0;
        }
        return runs;
    }

    public int getWickets() {
        if (wickets == -1) {
            return 0;
        }
        return wickets;
    }
}
