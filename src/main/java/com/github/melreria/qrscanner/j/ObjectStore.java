/*
 * Process-wide key-to-object map reached through a lazily created instance, letting code hand
 * objects to other code by string key.
 */
package com.github.melreria.qrscanner.j;

import java.util.HashMap;
import java.util.Map;

public class ObjectStore {

    private static ObjectStore instance;
    private Map<String, Object> values;

    public static ObjectStore getInstance() {
        if (instance == null) {
            instance = new ObjectStore();
        }
        return instance;
    }

    public ObjectStore() {
        values = new HashMap<>();
    }

    public void put(String key, Object value) {
        if (values != null) {
            values.put(key, value);
        }
    }

    public void remove(String key) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
    }

    public Object get(String key) {
        // Returns null both for missing keys and for keys stored with a null value.
        return values == null ? null : values.get(key);
    }

}
