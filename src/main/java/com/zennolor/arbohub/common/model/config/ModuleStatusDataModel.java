/*
 * Holds on/off switches for app modules, which Gson reads from a JSON "data" object, plus one
 * token string. Every flag starts true, and Gson builds the object through its no-argument
 * constructor, so a key missing from the JSON leaves its flag on and only a JSON false turns a
 * module off. Callers read most flags straight from the public fields, because getters and setters
 * exist for only some of them.
 */
package com.zennolor.arbohub.common.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * For example, parsing {"news":false,"cricket":false} gives news and cricket false, every other
 * flag true, and uber_token null.
 */
public class ModuleStatusDataModel {
    @SerializedName("featured_deals")
    public boolean featured_deals=true;
    @SerializedName("daily_digest")
    public boolean daily_digest=true;
    @SerializedName("horoscope")
    public boolean horoscope=true;
    @SerializedName("news")
    public boolean news=true;
    @SerializedName("cricket")
    public boolean cricket=true;
    @SerializedName("games_gamezop")
    public boolean games_gamezop=true;
    @SerializedName("games_gameloft")
    public boolean games_gameloft=true;
    @SerializedName("phone_stats")
    public boolean phone_stats=true;
    @SerializedName("celebrations")
    public boolean celebrations=true;
    @SerializedName("travel_sms")
    public boolean travel_sms=true;
    @SerializedName("book_cab")
    public boolean book_cab=true;
    @SerializedName("editorji")
    public boolean editorji=true;
    @SerializedName("finance")
    public boolean finance=true;
    @SerializedName("my_events")
    public boolean my_events=true;
    @SerializedName("my_deliveries")
    public boolean my_deliveries=true;
    @SerializedName("bill_pay")
    public boolean bill_pay=true;
    @SerializedName("bookmarks")
    public boolean bookmarks=true;
    @SerializedName("currency_conversion")
    public boolean currency_conversion=true;
    @SerializedName("my_trips")
    public boolean my_trips=true;
    @SerializedName("top_books")
    public boolean top_books=true;
    /**
     * From context_home down to food, no flag has a getter or setter, so code that needs them uses
     * the public fields directly.
     */
    @SerializedName("context_home")
    public boolean context_home=true;
    @SerializedName("exam")
    public boolean exam=true;
    @SerializedName("water_timings")
    public boolean water_timings=true;
    @SerializedName("live_tv")
    public boolean live_tv=true;
    @SerializedName("top_videos")
    public boolean top_videos=true;
    @SerializedName("local_news")
    public boolean local_news=true;
    /**
     * The field is spelled price_comparion but is filled from the JSON key price_comparison; its
     * accessors use the field's spelling.
     */
    @SerializedName("price_comparison")
    public boolean price_comparion=true;
    @SerializedName("deals_360")
    public boolean deals_360=true;
    @SerializedName("book_my_show")
    public boolean book_my_show=true;
    @SerializedName("podcast")
    public boolean podcast=true;
    @SerializedName("hungama")
    public boolean hungama=true;
    @SerializedName("onefeed")
    public boolean onefeed=true;
    @SerializedName("ixigo")
    public boolean ixigo=true;
    /**
     * The JSON key is upper-case while the field is lower-case, so only an exactly upper-case key
     * sets this flag.
     */
    @SerializedName("YOUTUBE_RECOMMENDED_VIDEOS")
    public boolean youtube_recommended_videos=true;
    @SerializedName("grab_on")
    public boolean grab_on=true;
    @SerializedName("coupons")
    public boolean coupons=true;
    @SerializedName("food")
    public boolean food=true;

    /**
     * Unlike the flags, this is text with no default, so it stays null unless the JSON carries its
     * key.
     */
    @SerializedName("uber")
    public String uber_token;

    /**
     * This getter has a get prefix where the other boolean getters use is; Gson ignores both and
     * works on the fields.
     */
    public boolean getPrice_comparion() {
        return price_comparion;
    }

    public String getUber_token() {
        return uber_token;
    }

    /**
     * Getters from here on return the field unchanged: the value Gson or a setter last wrote, or
     * true if neither did.
     */
    public boolean isBill_pay() {
        return bill_pay;
    }

    public boolean isBook_cab() {
        return book_cab;
    }

    public boolean isBook_my_show() {
        return book_my_show;
    }

    public boolean isBookmarks() {
        return bookmarks;
    }

    public boolean isCelebrations() {
        return celebrations;
    }

    public boolean isCricket() {
        return cricket;
    }

    public boolean isCurrency_conversion() {
        return currency_conversion;
    }

    public boolean isDaily_digest() {
        return daily_digest;
    }

    public boolean isDeals_360() {
        return deals_360;
    }

    public boolean isEditorji() {
        return editorji;
    }

    public boolean isFeatured_deals() {
        return featured_deals;
    }

    public boolean isFinance() {
        return finance;
    }

    public boolean isGames_gameloft() {
        return games_gameloft;
    }

    public boolean isGames_gamezop() {
        return games_gamezop;
    }

    public boolean isHoroscope() {
        return horoscope;
    }

    public boolean isMy_deliveries() {
        return my_deliveries;
    }

    public boolean isMy_events() {
        return my_events;
    }

    public boolean isMy_trips() {
        return my_trips;
    }

    public boolean isNews() {
        return news;
    }

    public boolean isPhone_stats() {
        return phone_stats;
    }

    public boolean isTop_books() {
        return top_books;
    }

    public boolean isTravel_sms() {
        return travel_sms;
    }

    /**
     * Setters change only this object's field; a later Gson parse builds a new object with the
     * JSON's values, not this one's.
     */
    public void setBill_pay(boolean bill_pay) {
        this.bill_pay = bill_pay;
    }

    public void setBook_cab(boolean book_cab) {
        this.book_cab = book_cab;
    }

    public void setBook_my_show(boolean book_my_show) {
        this.book_my_show = book_my_show;
    }

    public void setBookmarks(boolean bookmarks) {
        this.bookmarks = bookmarks;
    }

    public void setCelebrations(boolean celebrations) {
        this.celebrations = celebrations;
    }

    public void setCricket(boolean cricket) {
        this.cricket = cricket;
    }

    public void setCurrency_conversion(boolean currency_conversion) {
        this.currency_conversion = currency_conversion;
    }

    public void setDaily_digest(boolean daily_digest) {
        this.daily_digest = daily_digest;
    }

    public void setDeals_360(boolean deals_360) {
        this.deals_360 = deals_360;
    }

    public void setEditorji(boolean editorji) {
        this.editorji = editorji;
    }

    public void setFeatured_deals(boolean featured_deals) {
        this.featured_deals = featured_deals;
    }

    public void setFinance(boolean finance) {
        this.finance = finance;
    }

    public void setGames_gameloft(boolean games_gameloft) {
        this.games_gameloft = games_gameloft;
    }

    public void setGames_gamezop(boolean games_gamezop) {
        this.games_gamezop = games_gamezop;
    }

    public void setHoroscope(boolean horoscope) {
        this.horoscope = horoscope;
    }

    public void setMy_deliveries(boolean my_deliveries) {
        this.my_deliveries = my_deliveries;
    }

    public void setMy_events(boolean my_events) {
        this.my_events = my_events;
    }

    public void setMy_trips(boolean my_trips) {
        this.my_trips = my_trips;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public void setPhone_stats(boolean phone_stats) {
        this.phone_stats = phone_stats;
    }

    public void setPrice_comparion(boolean price_comparion) {
        this.price_comparion = price_comparion;
    }

    public void setTop_books(boolean top_books) {
        this.top_books = top_books;
    }

    public void setTravel_sms(boolean travel_sms) {
        this.travel_sms = travel_sms;
    }

    /**
     * Accepts null, which puts the field back to its unparsed state.
     */
    public void setUber_token(String uber_token) {
        this.uber_token = uber_token;
    }
}
