package com.zennolor.arbohub.currencyconverter.ui.model;

/**
 * One row of the currency list: the currency code as key and its display name as value.
 */
public class CurrencyKeyValueModel {

    private String key;
    private String value;

    public CurrencyKeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
