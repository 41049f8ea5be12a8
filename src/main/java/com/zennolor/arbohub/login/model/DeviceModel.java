package com.zennolor.arbohub.login.model;

/**
 * Plain holder of four strings, set once through the constructor; unlike its neighbours it carries
 * no Gson annotations and is not Serializable.
 */
public class DeviceModel {

    public String deviceId;
    public String deviceType;
    public String deviceOSVersion;
    public String notificationToken;
    public DeviceModel(String deviceId,String deviceType,String deviceOSVersion,String notificationToken)
    {
        this.deviceId =deviceId;
        this.deviceType =deviceType;
        this.deviceOSVersion =deviceOSVersion;
        this.notificationToken =notificationToken;
    }

}
