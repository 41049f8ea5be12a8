// Stand-in for com.google.firebase.database.DataSnapshot: one node of the database tree as read from the server (JSON), turned into objects with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        JsonElement node = value;
        for (String key : DatabaseReference.split(path)) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            // Children come in the order the server's JSON lists them, whereas Firebase orders
            // them by key or by the query's ordering.
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        } else if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(ref.child(String.valueOf(i)), array.get(i)));
            }
        }
        return children;
    }

    /** The node as Map, List, String, Long, Double or Boolean, as Firebase gives it; null when absent. */
    public Object getValue() {
        return plain(value);
    }

    /**
     * Gson maps by field names and ignores getters, setters and Firebase's property annotations,
     * unlike Firebase's own object mapper.
     */
    public <T> T getValue(Class<T> type) {
        return value == null ? null : GSON.fromJson(value, type);
    }

    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        if (value == null) return null;
        ParameterizedType t = (ParameterizedType) indicator.getClass().getGenericSuperclass();
        return GSON.fromJson(value, t.getActualTypeArguments()[0]);
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) map.put(entry.getKey(), plain(entry.getValue()));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(plain(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) p.getAsLong() : (Object) d;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
