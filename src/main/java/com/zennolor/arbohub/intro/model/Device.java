package com.zennolor.arbohub.intro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Device {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String deviceType;
    @SerializedName("os_version")
    @Expose
    private String deviceOsVersion;
    @SerializedName("identifier")
    @Expose
    private String deviceIdentifier;
    /**
     * The response calls this fcm_token, while IntroAPI sends the same value as
     * notification_token.
     */
    @SerializedName("fcm_token")
    @Expose
    private String notificationToken;
    /**
     * Timestamps are kept as raw strings and are not parsed here.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    /**
     * Integer rather than int, so an absent __v stays null instead of becoming 0.
     */
    @SerializedName("__v")
    @Expose
    private Integer version;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType The type
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return The deviceOsVersion
     */
    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    /**
     * @param deviceOsVersion The os_version
     */
    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    /**
     * @return The deviceIdentifier
     */
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    /**
     * @param deviceIdentifier The identifier
     */
    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    /**
     * @return The notificationToken
     */
    public String getNotificationToken() {
        return notificationToken;
    }

    /**
     * @param notificationToken The fcm_token
     */
    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    /**
     * @return The createdOn
     */
    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * @param createdOn The created_on
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * @return The updatedOn
     */
    public String getUpdatedOn() {
        return updatedOn;
    }

    /**
     * @param updatedOn The updated_on
     */
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * @return The version
     */
    public Integer getV() {
        return version;
    }

    /**
     * @param version The __v
     */
    public void setV(Integer version) {
        this.version = version;
    }
}
