/*
 * Supplies the twelve zodiac signs in one fixed order, aries to pisces, as drawable ids, lowercase
 * names and DataHolder pairs. buildSignData fills two static lists and joins them by index into
 * signData. getSignIndex maps a name back to a position in that order, and getSignImages returns a
 * fresh list of the same ids. An index from getSignIndex only lines up with lists built in this
 * same order.
 */
package com.zennolor.arbohub.horoscope.Utils;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.horoscope.models.DataHolder;

import java.util.ArrayList;
import java.util.List;

public class SignData {

    /**
     * Empty until buildSignData runs. Each call assigns a new list, so a list returned earlier
     * keeps its old contents.
     */
    public static ArrayList<DataHolder> signData =  new ArrayList<>();

    /**
     * Rebuilds all three static lists from scratch on every call. The loop runs over signImages
     * and reads signNames at the same index, so the two lists must stay equal in length and order.
     */
    public static ArrayList<DataHolder> buildSignData(){
        signImages = new ArrayList<>();
        signImages.add(R.drawable.aries);
        signImages.add(R.drawable.taurus);
        signImages.add(R.drawable.gemini);
        signImages.add(R.drawable.cancer);
        signImages.add(R.drawable.leo);
        signImages.add(R.drawable.virgo);
        signImages.add(R.drawable.libra);
        signImages.add(R.drawable.scorpio);
        signImages.add(R.drawable.sagittarius);
        signImages.add(R.drawable.capricorn);
        signImages.add(R.drawable.aquarius);
        signImages.add(R.drawable.pisces);

        signNames = new ArrayList<>();
        signNames.add("aries");
        signNames.add("taurus");
        signNames.add("gemini");
        signNames.add("cancer");
        signNames.add("leo");
        signNames.add("virgo");
        signNames.add("libra");
        signNames.add("scorpio");
        signNames.add("sagittarius");
        signNames.add("capricorn");
        signNames.add("aquarius");
        signNames.add("pisces");

        signData = new ArrayList<>();
        for(int i =0; i< signImages.size(); i++){
            DataHolder dataHolder = new DataHolder();
            dataHolder.setImage(signImages.get(i));
            dataHolder.setName(signNames.get(i));
            signData.add(dataHolder);
        }
        return signData;
    }

    /**
     * Matches the exact lowercase name. "leo" gives 4, the position of leo in signData, while
     * "Leo" falls through to 0, the same result as "aries". A null sign throws
     * NullPointerException from the string switch.
     */
    public static int getSignIndex(String sign){
        switch (sign){
            case "aries":
                return 0;
            case "taurus":
                return 1;
            case "gemini":
                return 2;
            case "cancer":
                return 3;
            case "leo":
                return 4;
            case "virgo":
                return 5;
            case "libra":
                return 6;
            case "scorpio":
                return 7;
            case "sagittarius":
                return 8;
            case "capricorn":
                return 9;
            case "aquarius":
                return 10;
            case "pisces":
                return 11;
        }return 0;
    }

    /**
     * Builds a new list on each call, separate from the static signImages field.
     */
    public static List<Integer> getSignImages(){
        List<Integer> signImages = new ArrayList<>();
        signImages.add(R.drawable.aries);
        signImages.add(R.drawable.taurus);
        signImages.add(R.drawable.gemini);
        signImages.add(R.drawable.cancer);
        signImages.add(R.drawable.leo);
        signImages.add(R.drawable.virgo);
        signImages.add(R.drawable.libra);
        signImages.add(R.drawable.scorpio);
        signImages.add(R.drawable.sagittarius);
        signImages.add(R.drawable.capricorn);
        signImages.add(R.drawable.aquarius);
        signImages.add(R.drawable.pisces);
        return signImages;
    }

    public static ArrayList<Integer> signImages;
    public static ArrayList<String> signNames;
}
