/*
 * Holds one location record read by Gson: a key string together with its version, type, rank,
 * localized and English names and primary postal code. Every field is a String, including Rank, so
 * a numeric rank in the JSON arrives as text and must be parsed before it is compared. Keys
 * missing from the JSON leave their fields null.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuweatherKeyModel {

    @SerializedName("Version")
    private String Version;
    /**
     * Key is kept as text, so an identifier with leading zeros keeps them.
     */
    @SerializedName("Key")
    private String Key;
    @SerializedName("Type")
    private String Type;
    @SerializedName("Rank")
    private String Rank;
    @SerializedName("LocalizedName")
    private String LocalizedName;
    @SerializedName("EnglishName")
    private String EnglishName;
    @SerializedName("PrimaryPostalCode")
    private String PrimaryPostalCode;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    /**
     * LocalizedName and EnglishName come from separate keys, so the two names can differ for the
     * same record.
     */
    public String getLocalizedName() {
        return LocalizedName;
    }

    public void setLocalizedName(String localizedName) {
        LocalizedName = localizedName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getPrimaryPostalCode() {
        return PrimaryPostalCode;
    }

    public void setPrimaryPostalCode(String primaryPostalCode) {
        PrimaryPostalCode = primaryPostalCode;
    }
}
