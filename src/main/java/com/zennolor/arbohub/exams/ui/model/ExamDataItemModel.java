/*
 * Gson model of one exam schedule entry as returned by the backend. It is also the element type of
 * the reminder lists, which the schedule screen serializes into preferences.
 */
package com.zennolor.arbohub.exams.ui.model;

import com.google.gson.annotations.SerializedName;

public class ExamDataItemModel {
    @SerializedName("__v")
    private String __v;

    @SerializedName("_id")
    private String _id;

    /**
     * The schedule screen reads this only from the first item of a response.
     */
    @SerializedName("article_link")
    private String article_link;

    @SerializedName("board")
    private String board;

    @SerializedName("created_on")
    private String created_on;

    @SerializedName("date")
    private String date;

    /**
     * Held as an int, so a missing key parses to 0.
     */
    @SerializedName("enabled")
    private int enabled;

    /**
     * Has no SerializedName, so Gson reads and writes it under the key "image". When reminders are
     * saved, the schedule screen fills it from the exam's image.
     */
    private String image;

    @SerializedName("name")
    private String name;

    @SerializedName("query_date")
    private String query_date;

    @SerializedName("subject")
    private String subject;

    @SerializedName("subject_code")
    private String subject_code;

    /**
     * Primitive long: when the key is absent, Gson leaves it at 0 rather than null.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("updated_on")
    private String updated_on;

    public String getArticle_link() {
        return article_link;
    }

    public String getBoard() {
        return board;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getDate() {
        return date;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getQuery_date() {
        return query_date;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_code() {
        return subject_code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public String get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public void setArticle_link(String article_link) {
        this.article_link = article_link;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuery_date(String query_date) {
        this.query_date = query_date;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
