/*
 * Holds one coupon as Gson reads it from JSON, with each public field taking the key named in its
 * annotation. Every value is kept as text except PREMIUM_Flag. Being Serializable lets a list of
 * these be put into a Bundle, which is how GrabOnFragment passes them.
 */
package com.zennolor.arbohub.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable{

    @SerializedName("Coupon_ID")
    public String Coupon_ID;

    @SerializedName("Coupon_Mobile_URL")
    public String Coupon_Mobile_URL;

    @SerializedName("Offer_Code")
    public String Offer_Code;

    @SerializedName("Coupon_Heading")
    public String Coupon_Heading;

    @SerializedName("Merchant_Name")
    public String Merchant_Name;

    @SerializedName("Coupon_URL")
    public String Coupon_URL;

    @SerializedName("Coupon_Category")
    public String Coupon_Category;

    @SerializedName("Coupon_StepsToRedeem")
    public String Coupon_StepsToRedeem;

    /**
     * Price, saving, discount and percentage all arrive as strings, so any arithmetic on them must
     * parse them first.
     */
    @SerializedName("Coupon_PRICE")
    public String Coupon_PRICE;

    @SerializedName("SAVING_OnCoupon")
    public String SAVING_OnCoupon;

    @SerializedName("Discount")
    public String Discount ;

    @SerializedName("Coupon_Validity")
    public String Coupon_Validity ;

    @SerializedName("Discount_Percentage")
    public String Discount_Percentage ;

    /**
     * The only non-string field. If the key is missing or null, Gson leaves the primitive at its
     * default, false.
     */
    @SerializedName("PREMIUM_Flag")
    public boolean PREMIUM_Flag;

    @SerializedName("Coupon_Conditions")
    public String Coupon_Conditions;

    @SerializedName("IMG_URL_1")
    public String IMG_URL_1;

    @SerializedName("IMG_URL_2")
    public String IMG_URL_2;

}
