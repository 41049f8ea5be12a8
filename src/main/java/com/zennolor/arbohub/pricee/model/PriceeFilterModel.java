package com.zennolor.arbohub.pricee.model;

/**
 * One facet option on the filter screen: key is what the search sends, value the label shown,
 * checked the user's choice.
 */
public class PriceeFilterModel {
    private String key;
    private String value;
    private boolean isChecked;

    public PriceeFilterModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
