/*
 * Room type-converter pair that stores an ArrayList<Integer> as a JSON array string using Gson and
 * reads it back. String.valueOf passes a null column value to Gson as the text null.
 */
package com.zennolor.arbohub.sms.room.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ArrayListIntegerConverter {
    public static String fromArrayList(ArrayList<Integer> value) {
        return new Gson().toJson(value);
    }

    public static ArrayList<Integer> fromString(String value) {
        Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return new Gson().fromJson(String.valueOf(value), listType);
    }
}
