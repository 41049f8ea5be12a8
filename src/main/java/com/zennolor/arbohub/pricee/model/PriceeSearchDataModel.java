/*
 * Pairs a product category and a product name in plain fields; without annotations, Gson would map
 * it by the field names mProdCat and mProdName.
 */
package com.zennolor.arbohub.pricee.model;

public class PriceeSearchDataModel {
    private String mProdCat;
    private String mProdName;

    public PriceeSearchDataModel() {

    }

    public String getmProdCat() {
        return mProdCat;
    }

    public String getmProdName() {
        return mProdName;
    }

    public void setmProdCat(String mProdCat) {
        this.mProdCat = mProdCat;
    }

    public void setmProdName(String mProdName) {
        this.mProdName = mProdName;
    }

}
