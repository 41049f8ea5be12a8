/*
 * Holds one match's summary as a bindable Android data-binding object. It carries team keys and
 * flags, two score, wickets and overs slots per side, and match text such as status, result, toss
 * and winner. Each setter stores its value and then calls notifyPropertyChanged with a fixed
 * integer id, which is what refreshes bound views. Writing a public field directly skips that
 * notification. Implementing Serializable lets an instance be put into a Bundle or Intent.
 */
package com.zennolor.arbohub.cricket.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import java.io.Serializable;

public class CricketModel extends BaseObservable implements Serializable {
    public String date;
    public String key;
    public String status;
    public String title;
    public String short_name;
    public String related_name;
    public String venue;
    public String live_status;
    public String result;
    /**
     * a_key, b_key, a_flag and b_flag are reached through getA1_key, getB1_key, getA1_flag,
     * getB1_flag and their setters.
     */
    public String a_key;
    public String b_key;
    public String a_flag;
    public String b_flag;
    public String a1_overs;
    public String b1_overs;
    public String a2_overs;
    public String b2_overs;
    public String format;
    public String toss;
    public String winning_team;
    public long timestamp;

    /**
     * Scores and wickets are stored as given, including -1. The comment on each getter notes
     * whether it maps -1 to 0.
     */
    public int a1_score;
    public int a1_wickets;
    public int b1_score;
    public int a2_score;
    public int b2_score;
    public int b1_wickets;
    public int a2_wickets;
    public int b2_wickets;

    /**
     * Kept apart from a1_score: setA1_score does not touch it, so it changes only through its own
     * set call.
     */
    public final ObservableField<String> a1Score = new ObservableField<>();

    public String getA2_overs() {
        return a2_overs;
    }

    /**
     * A stored -1 is reported as 0, so a2_score of -1 is shown as 0 runs.
     */
    public int getA2_score() {
        if(a2_score==-1){
            return 0;
        }
        return a2_score;
    }

    public int getA2_wickets() {
        if(a2_wickets==-1){
            return 0;
        }
        return a2_wickets;
    }

    public String getB2_overs() {
        return b2_overs;
    }

    /**
     * Returns b2_score as stored, so -1 reaches the view unchanged, unlike in getA2_score.
     */
    public int getB2_score() {
            return b2_score;
    }

    public int getB2_wickets() {
        if(b2_wickets==-1){
            return 0;
        }
        return b2_wickets;
    }

    public String getA1_key() {
        return a_key;
    }

    public String getB1_key() {
        return b_key;
    }

    public String getA1_flag() {
        return a_flag;
    }

    public String getB1_flag() {
        return b_flag;
    }

    public String getA1_overs() {
        return a1_overs;
    }

    public String getB1_overs() {
        return b1_overs;
    }

    public String getDate() {
        return date;
    }

    public String getKey() {
        return key;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getRelated_name() {
        return related_name;
    }

    public String getVenue() {
        return venue;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returned as stored, with no -1 mapping.
     */
    public int getA1_score() {
        return a1_score;
    }

    /**
     * A wickets count of -1 is read as 0.
     */
    public int getA1_wickets() {
        if(a1_wickets==-1){
            return 0;
        }
        return a1_wickets;
    }

    /**
     * Returned as stored, with no -1 mapping, the same as getA1_score.
     */
    public int getB1_score() {
        return b1_score;
    }

    public int getB1_wickets() {
        if(b1_wickets==-1){
            return 0;
        }
        return b1_wickets;
    }

    public String getFormat() {
        return format;
    }

    public String getToss() {
        return toss;
    }

    public String getWinning_team() {
        return winning_team;
    }

    @Override
    public void notifyChange() {
        super.notifyChange();
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        super.notifyPropertyChanged(fieldId);
    }

    public void setA1_key(String a_key) {
        // The notification comes after the assignment, so a bound view reading through the getter
        // sees the new value. The integer must be the id the binding layer uses for this property.
        this.a_key = a_key;
        notifyPropertyChanged(74);
    }

    public void setB1_key(String b_key) {
        this.b_key = b_key;
        notifyPropertyChanged(36);
    }

    public void setA1_flag(String a_flag) {
        this.a_flag = a_flag;
        notifyPropertyChanged(19);
    }

    public void setB1_flag(String b_flag) {
        this.b_flag = b_flag;
        notifyPropertyChanged(37);
    }

    public void setA1_overs(String a1_overs) {
        this.a1_overs = a1_overs;
        notifyPropertyChanged(44);
    }

    public void setB1_overs(String b1_overs) {
        this.b1_overs = b1_overs;
        notifyPropertyChanged(57);
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(1);
    }

    public void setKey(String key) {
        this.key = key;
        notifyPropertyChanged(60);
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(41);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(48);
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
        notifyPropertyChanged(40);
    }

    public void setRelated_name(String related_name) {
        this.related_name = related_name;
        notifyPropertyChanged(31);
    }

    public void setVenue(String venue) {
        this.venue = venue;
        notifyPropertyChanged(43);

    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
        notifyPropertyChanged(18);
    }

    public void setResult(String result) {
        this.result = result;
        notifyPropertyChanged(52);
    }

    public void setA1_score(int a1_score) {
        this.a1_score = a1_score;
        notifyPropertyChanged(3);
    }

    public void setA1_wickets(int a1_wickets) {
        this.a1_wickets = a1_wickets;
        notifyPropertyChanged(10);
    }

    public void setB1_score(int b1_score) {
        this.b1_score = b1_score;
        notifyPropertyChanged(5);
    }

    public void setB1_wickets(int b1_wickets) {
        this.b1_wickets = b1_wickets;
        notifyPropertyChanged(67);
    }

    public void setFormat(String format) {
        this.format = format;
        notifyPropertyChanged(24);
    }

    public void setToss(String toss) {
        this.toss = toss;
        notifyPropertyChanged(29);
    }

    public void setWinning_team(String winning_team) {
        this.winning_team = winning_team;
        notifyPropertyChanged(78);
    }

    public void setA2_wickets(int a2_wickets) {
        // A stored -1 is read back as 0 through getA2_wickets.
        this.a2_wickets = a2_wickets;
        notifyPropertyChanged(45);
    }

    public void setB2_wickets(int b2_wickets) {
        this.b2_wickets = b2_wickets;
        notifyPropertyChanged(15);
    }

    public void setA2_overs(String a2_overs) {
        this.a2_overs = a2_overs;
        notifyPropertyChanged(68);
    }

    public void setA2_score(int a2_score) {
        // Each setter passes its own id; using another setter's id would refresh the wrong
        // binding.
        this.a2_score = a2_score;
        notifyPropertyChanged(28);
    }

    public void setB2_overs(String b2_overs) {
        this.b2_overs = b2_overs;
        notifyPropertyChanged(25);
    }

    public void setB2_score(int b2_score) {
        // Stores the raw value, which getB2_score returns unchanged, including -1.
        this.b2_score = b2_score;
        notifyPropertyChanged(70);
    }



}
