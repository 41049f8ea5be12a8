/*
 * Room type-converter pair that stores an ArrayList<String> as a JSON array string using Gson and
 * parses it back into a list.
 */
package com.zennolor.arbohub.sms.room.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ArrayListStringConverter {
    public static String fromArrayList(ArrayList<String> value) {
        return new Gson().toJson(value);
    }

    public static ArrayList<String> fromString(String value) {
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
