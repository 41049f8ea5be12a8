/*
 * Holds a user profile read from and written back to JSON by Gson, with extra client-side fields
 * for sign-in source, sessions and guest state. The facebook and google fields keep raw JSON
 * strings, and their getters return an empty model's JSON when the value is missing or empty.
 * Several getters turn null into an empty string. setName and the email setters also call
 * notifyPropertyChanged, and setName updates AppState.weather.userName as well.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.zennolor.arbohub.common.model.BaseModel;
import com.zennolor.arbohub.common.state.AppState;

import java.io.Serializable;

public class UserModel extends BaseModel implements Serializable {
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("enabled")
    @Expose
    private Integer enabled;
    @SerializedName("phone")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("profile_image")
    @Expose
    public String profileImage="";
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    @SerializedName("__v")
    @Expose
    private Integer v;
    @SerializedName("_id")
    @Expose
    private String userId;


    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("user_settings")
    @Expose
    private String userSettings;

    @SerializedName("created_on")
    @Expose
    private String createdOn;

    @SerializedName("facebook_id")
    public String facebookId;


    @SerializedName("facebook_email")
    @Expose
    private String facebookemail;


    @SerializedName("google_email")
    @Expose
    private String googleemail;

    /**
     * These fields carry no annotations, so Gson uses the field names themselves as keys.
     */
    public String sourceType;
    public String sourceData;
    public String currentSessionId;
    public String prevSessionId;


    @SerializedName("google_id")
    public String googleId;

    public boolean isGuest;


    public GoogleModel googleModel;
    @SerializedName("google")
    @Expose
    private String google;
    public FacebookModel fbModel;

    /**
     * Starts empty rather than null.
     */
    public String fbgoogleId = "";

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDateOfBirth() {
        // Returns an empty string when unset, so callers need no null check.
        if (dateOfBirth == null)
            return "";
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public String getFacebook() {
        Gson gson = new Gson();
        try {
            // A null facebook throws inside equals and lands in the catch, so null and empty both
            // give the JSON of an empty FacebookModel, which is {} with Gson's default of leaving
            // out null fields.
            return facebook.equals("") ? gson.toJson(new FacebookModel(), FacebookModel.class) : facebook;
        } catch (Exception e) {
            return gson.toJson(new FacebookModel(), FacebookModel.class);
        }


    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookemail() {
        return facebookemail;
    }

    public String getGender() {
        if (gender == null)
            return "";
        return gender;
    }


    public String getGoogle() {
        Gson gson = new Gson();
        try {
            // Same rule as getFacebook: null or empty gives the JSON of an empty GoogleModel; any
            // other value comes back as stored, unparsed.
            return google.equals("") ? gson.toJson(new GoogleModel(), GoogleModel.class) : google;
        } catch (Exception e) {
            return gson.toJson(new GoogleModel(), GoogleModel.class);
        }
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getGoogleemail() {
        return googleemail;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        if (phoneNumber == null)
            return "";
        return phoneNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSourceData() {
        return sourceData;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSettings() {
        return userSettings;
    }

    public Integer getV() {
        return v;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookemail(String facebookemail) {
        this.facebookemail = facebookemail;
        // Passes id 0 to notifyPropertyChanged from BaseModel.
        notifyPropertyChanged(0);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setGoogleemail(String googleemail) {
        this.googleemail = googleemail;
        notifyPropertyChanged(0);
        notifyPropertyChanged(0);
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public void setName(String name) {

        // Ignores null and the literal text null in any case, such as NULL, and keeps the old
        // name; only an accepted name reaches AppState and the change notice.
        if (name != null && !name.equalsIgnoreCase("null")) {
            this.name = name;
            AppState.weather.userName.set(name);
            notifyPropertyChanged(0);

        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSettings(String userSettings) {
        this.userSettings = userSettings;
    }

    public void setV(Integer v) {
        this.v = v;
    }
}
