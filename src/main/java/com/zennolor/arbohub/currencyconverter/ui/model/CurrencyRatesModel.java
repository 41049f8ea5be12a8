/*
 * Gson-mapped holder with one String field per currency-code key of a rates JSON object, each with
 * a plain getter and setter. Gson's String adapter reads a numeric JSON value as its text, so a
 * rate of 1.45 is stored as "1.45". Callers must parse it before doing arithmetic. A key missing
 * from the JSON leaves its field null. Keys that have no matching field are skipped, because Gson
 * ignores unknown properties by default.
 */
package com.zennolor.arbohub.currencyconverter.ui.model;

import com.google.gson.annotations.SerializedName;

public class CurrencyRatesModel {

    /**
     * Every field name already equals its JSON key, so the annotations only pin the mapping if a
     * field is renamed.
     */
    @SerializedName("AUD")
    private String AUD;

    @SerializedName("BGN")
    private String BGN;

    @SerializedName("BRL")
    private String BRL;

    @SerializedName("CAD")
    private String CAD;

    @SerializedName("CHF")
    private String CHF;

    @SerializedName("CNY")
    private String CNY;

    @SerializedName("CZK")
    private String CZK;

    @SerializedName("DKK")
    private String DKK;

    /**
     * Each field holds the value exactly as it appeared under that code, with no conversion or
     * rounding.
     */
    @SerializedName("EUR")
    private String EUR;

    @SerializedName("GBP")
    private String GBP;

    @SerializedName("HKD")
    private String HKD;

    @SerializedName("HRK")
    private String HRK;

    @SerializedName("HUF")
    private String HUF;

    @SerializedName("IDR")
    private String IDR;

    @SerializedName("ILS")
    private String ILS;

    @SerializedName("INR")
    private String INR;

    @SerializedName("JPY")
    private String JPY;

    @SerializedName("KRW")
    private String KRW;

    @SerializedName("MXN")
    private String MXN;

    @SerializedName("MYR")
    private String MYR;

    @SerializedName("NOK")
    private String NOK;

    @SerializedName("NZD")
    private String NZD;

    @SerializedName("PHP")
    private String PHP;

    @SerializedName("PLN")
    private String PLN;

    @SerializedName("RON")
    private String RON;

    @SerializedName("RUB")
    private String RUB;

    @SerializedName("SEK")
    private String SEK;

    @SerializedName("SGD")
    private String SGD;

    @SerializedName("THB")
    private String THB;

    @SerializedName("TRY")
    private String TRY;

    /**
     * ZAR is the last declared field. A rate under any other code in the response is dropped
     * during deserialization.
     */
    @SerializedName("ZAR")
    private String ZAR;

    // Getters
    public String getAUD() {
        // None of the getters validate or parse anything. Each returns the stored text, or null
        // when that key was absent or set to null.
        return AUD;
    }

    public String getBGN() {
        return BGN;
    }

    public String getBRL() {
        return BRL;
    }

    public String getCAD() {
        return CAD;
    }

    public String getCHF() {
        return CHF;
    }

    public String getCNY() {
        return CNY;
    }

    public String getCZK() {
        return CZK;
    }

    public String getDKK() {
        return DKK;
    }

    /**
     * A returned value such as "0.92" still has to go through something like Double.parseDouble
     * before use. A null return must be handled first.
     */
    public String getEUR() {
        return EUR;
    }

    public String getGBP() {
        return GBP;
    }

    public String getHKD() {
        return HKD;
    }

    public String getHRK() {
        return HRK;
    }

    public String getHUF() {
        return HUF;
    }

    public String getIDR() {
        return IDR;
    }

    public String getILS() {
        return ILS;
    }

    public String getINR() {
        return INR;
    }

    public String getJPY() {
        return JPY;
    }

    public String getKRW() {
        return KRW;
    }

    public String getMXN() {
        return MXN;
    }

    public String getMYR() {
        return MYR;
    }

    public String getNOK() {
        return NOK;
    }

    public String getNZD() {
        return NZD;
    }

    public String getPHP() {
        return PHP;
    }

    public String getPLN() {
        return PLN;
    }

    public String getRON() {
        return RON;
    }

    public String getRUB() {
        return RUB;
    }

    public String getSEK() {
        return SEK;
    }

    public String getSGD() {
        return SGD;
    }

    public String getTHB() {
        return THB;
    }

    public String getTRY() {
        return TRY;
    }

    public String getZAR() {
        return ZAR;
    }

    // Setters
    public void setAUD(String AUD) {
        // None of the setters validate their argument. Any string, including null or non-numeric
        // text, is stored as given and later serialized back under the same key.
        this.AUD = AUD;
    }

    public void setBGN(String BGN) {
        this.BGN = BGN;
    }

    public void setBRL(String BRL) {
        this.BRL = BRL;
    }

    public void setCAD(String CAD) {
        this.CAD = CAD;
    }

    public void setCHF(String CHF) {
        this.CHF = CHF;
    }

    public void setCNY(String CNY) {
        this.CNY = CNY;
    }

    public void setCZK(String CZK) {
        this.CZK = CZK;
    }

    public void setDKK(String DKK) {
        this.DKK = DKK;
    }

    public void setEUR(String EUR) {
        this.EUR = EUR;
    }

    public void setGBP(String GBP) {
        this.GBP = GBP;
    }

    public void setHKD(String HKD) {
        this.HKD = HKD;
    }

    public void setHRK(String HRK) {
        this.HRK = HRK;
    }

    public void setHUF(String HUF) {
        this.HUF = HUF;
    }

    public void setIDR(String IDR) {
        this.IDR = IDR;
    }

    public void setILS(String ILS) {
        this.ILS = ILS;
    }

    public void setINR(String INR) {
        this.INR = INR;
    }

    public void setJPY(String JPY) {
        this.JPY = JPY;
    }

    public void setKRW(String KRW) {
        this.KRW = KRW;
    }

    public void setMXN(String MXN) {
        this.MXN = MXN;
    }

    public void setMYR(String MYR) {
        this.MYR = MYR;
    }

    public void setNOK(String NOK) {
        this.NOK = NOK;
    }

    public void setNZD(String NZD) {
        this.NZD = NZD;
    }

    public void setPHP(String PHP) {
        this.PHP = PHP;
    }

    public void setPLN(String PLN) {
        this.PLN = PLN;
    }

    public void setRON(String RON) {
        this.RON = RON;
    }

    public void setRUB(String RUB) {
        this.RUB = RUB;
    }

    public void setSEK(String SEK) {
        this.SEK = SEK;
    }

    public void setSGD(String SGD) {
        this.SGD = SGD;
    }

    public void setTHB(String THB) {
        this.THB = THB;
    }

    public void setTRY(String TRY) {
        this.TRY = TRY;
    }

    /**
     * A value stored here is written back under "ZAR" when Gson serializes this object.
     */
    public void setZAR(String ZAR) {
        this.ZAR = ZAR;
    }
}
