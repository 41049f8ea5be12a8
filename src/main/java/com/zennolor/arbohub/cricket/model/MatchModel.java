/*
 * Holds one match summary in public fields for both teams, toss, venue, status and batting state.
 * Each team has p_ and s_ score sets, each with overs as text and score and wickets as ints. The
 * eight int getters turn -1 into 0. Reading a public field directly still yields any stored -1, so
 * callers should go through the getters to get the mapping.
 */
package com.zennolor.arbohub.cricket.model;

import java.util.HashMap;
import java.util.Map;

public class MatchModel {

    public String format;
    public String info;
    /**
     * Starts as an empty map rather than null; keys and values are plain strings with no shape
     * fixed here.
     */
    public Map<String, String> innings = new HashMap<>();
    public String key;
    public String name;
    public String now_batting;
    public String now_innings;
    public String related_name;
    public String short_name;
    public String status;
    public String team_a;
    public String team_a_flag;
    public String team_a_p_overs;
    public int team_a_p_score;
    public int team_a_p_wickets;
    public String team_a_s_overs;
    public int team_a_s_score;
    public int team_a_s_wickets;
    public String team_b;
    public String team_b_flag;
    public String team_b_p_overs;
    public int team_b_p_score;
    public int team_b_p_wickets;
    public String team_b_s_overs;
    public int team_b_s_score;
    public int team_b_s_wickets;
    public String toss;
    public String toss_won;
    public String venue;
    public String winning_team;

    /**
     * For example, team_a_p_score = -1 reads as 0; any other value, including 0 or another
     * negative, is returned unchanged.
     */
    public int getTeam_a_p_score() {
        int i = team_a_p_score;
        return i == -1 ? 0 : i;
    }

    public int getTeam_a_p_wickets() {
        int i = team_a_p_wickets;
        return i == -1 ? 0 : i;
    }

    public int getTeam_a_s_score() {
        int i = team_a_s_score;
        return i == -1 ? 0 : i;
    }

    public int getTeam_a_s_wickets() {
        int i = team_a_s_wickets;
        return i == -1 ? 0 : i;
    }

    /**
     * Same -1 to 0 mapping for team b; the overs strings have no getters and are read from the
     * fields directly.
     */
    public int getTeam_b_p_score() {
        int i = team_b_p_score;
        return i == -1 ? 0 : i;
    }

    public int getTeam_b_p_wickets() {
        int i = team_b_p_wickets;
        return i == -1 ? 0 : i;
    }

    public int getTeam_b_s_score() {
        int i = team_b_s_score;
        return i == -1 ? 0 : i;
    }

    public int getTeam_b_s_wickets() {
        int i = team_b_s_wickets;
        return i == -1 ? 0 : i;
    }

}
