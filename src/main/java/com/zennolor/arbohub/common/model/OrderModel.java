/*
 * Record with an order number, an item string, a visibility flag, and start and end times as ints.
 * ORMLite persists it and Gson maps it, with JSON keys that match the field names.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

public class OrderModel {

    @DatabaseField
    @SerializedName("orderId")
    public int orderId;

    @DatabaseField
    @SerializedName("orderItem")
    public String orderItem;

    @DatabaseField
    @SerializedName("visibility")
    public boolean visibility;

    @DatabaseField
    @SerializedName("startTime")
    public int startTime;

    @DatabaseField
    @SerializedName("endTime")
    public int endTime;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public OrderModel(){

    }
    /**
     * Sets every field at once, with the arguments in declaration order.
     */
    public OrderModel(int orderId,String orderItem,boolean visibility,int startTime,int endTime){
        this.orderId=orderId;
        this.orderItem=orderItem;
        this.visibility=visibility;
        this.startTime=startTime;
        this.endTime=endTime;
    }
}
