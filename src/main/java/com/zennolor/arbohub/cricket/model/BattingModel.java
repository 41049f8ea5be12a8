/*
 * Holds one batter's scorecard line. The numeric getters report a stored -1 as 0, while the public
 * fields keep the raw value.
 */
package com.zennolor.arbohub.cricket.model;

public class BattingModel {
    public String name;
    public int runs;
    public int balls;
    public int fours;
    public int six;
    public String dismissal;
    public int order;

    public String getName() {
        return name;
    }

    public int getRuns() {
        // A runs field of -1 is read as 0 runs here, but reading the field directly still gives
        // -1.
        if (runs == -1) {
            return 0;
        }
        return runs;
    }

    public int getBalls() {
        if (balls == -1) {
            return 0;
        }
        return balls;
    }

    public int getFours() {
        if (fours == -1) {
            return 0;
        }
        return fours;
    }

    public int getSix() {
        if (six == -1) {
            return 0;
        }
        return six;
    }

    public String getDismissal() {
        return dismissal;
    }
}
