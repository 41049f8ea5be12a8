/*
 * Declares the Retrofit endpoints the intro flow calls: device registration and notification-token
 * updates sent as form-encoded bodies, and a settings fetch. Each method returns a Call that does
 * nothing until it is executed or enqueued.
 */
package com.zennolor.arbohub.intro.io;

import com.zennolor.arbohub.common.model.ourconfig.OurConfig;
import com.zennolor.arbohub.intro.model.DeviceModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface IntroAPI {
    /**
     * Sends all four fields as a form-encoded POST and parses the reply into a DeviceModel.
     */
    @FormUrlEncoded
    @POST("device")
    Call<DeviceModel> registerDevice(@Field("device_identifier") String deviceIdentifier,
                                     @Field("device_type") String deviceType,
                                     @Field("device_os_version") String deviceOSVersion,
                                     @Field("notification_token") String notificationToken);

    /**
     * The PUT carries only the identifier and the new token.
     */
    @FormUrlEncoded
    @PUT("device")
    Call<DeviceModel> updateNotification(@Field("device_identifier") String deviceIdentifier,
                                         @Field("notification_token") String notificationToken);

    @GET("settings/configurations")
    Call<OurConfig> callConfigAPI();
}
