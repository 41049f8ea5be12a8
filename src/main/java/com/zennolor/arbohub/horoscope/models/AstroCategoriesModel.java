/*
 * Holds one day's horoscope as key/value pairs and turns them into display strings.
 * getCompleteData builds HTML for the categories, and getDate pulls out the "date" entry.
 */
package com.zennolor.arbohub.horoscope.models;

import com.j256.ormlite.field.DatabaseField;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class AstroCategoriesModel implements Serializable {

    @DatabaseField
    public Collection<HoroscopeKeyPair> horoscopeKeyPairList = new ArrayList<>();

    public String getCompleteData(){
        StringBuilder sb = new StringBuilder();
        for (HoroscopeKeyPair horoscopeKeyPair : horoscopeKeyPairList) {
            // Skips "date" in any case and any key containing lowercase "_rating". Other keys must
            // be non-empty, since substring(0,1) throws on an empty key. Each kept pair appends
            // "<b>Label: </b>value<br/><br/>", where the label is the key with its first letter
            // upper-cased, passed through AppUtils.lookupLowercase.
            if (!horoscopeKeyPair.key.equalsIgnoreCase("date") && !horoscopeKeyPair.key.contains("_rating")) {
                sb.append("<b>"+AppUtils.lookupLowercase(horoscopeKeyPair.key.substring(0,1).toUpperCase()+ horoscopeKeyPair.key.substring(1))+": </b>");
                sb.append(horoscopeKeyPair.value + "<br/><br/>");
            }
        }

        return sb.toString();
    }

    public String getDate(){
        String date ="";
        for (HoroscopeKeyPair horoscopeKeyPair : horoscopeKeyPairList) {
            // If several pairs are keyed "date", the last one wins. With none, an empty string is
            // reformatted.
            if(horoscopeKeyPair.key.equalsIgnoreCase("date")){
                date = horoscopeKeyPair.value;
            }
        }
        return DateTimeUtils.reformatDate(date,"dd-MM-yyyy");
    }



}
