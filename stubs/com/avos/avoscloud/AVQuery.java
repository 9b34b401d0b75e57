// Stand-in for the LeanCloud SDK's AVQuery: a query on one class of the in-memory back end
// (LocalBackend) with equality conditions (plain values, pointers by objectId, "objectId"),
// descending sort keys (orderByDescending sets the first, addDescendingOrder adds one), include,
// skip and limit (LeanCloud's default 100).
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {
    private final String className;
    private final Map<String, Object> conditions = new LinkedHashMap<>();
    private final List<String> descendingKeys = new ArrayList<>();
    private final List<String> includes = new ArrayList<>();
    private int skip = 0;
    private int limit = 100;

    AVQuery(String className) {
        this.className = className;
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> clazz) {
        return new AVQuery<T>(AVObject.classNameOf(clazz));
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        conditions.put(key, value);
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        descendingKeys.clear();
        return addDescendingOrder(key);
    }

    public AVQuery<T> addDescendingOrder(String key) {
        descendingKeys.add(key);
        return this;
    }

    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public List<T> find() throws AVException {
        return (List<T>) LocalBackend.find(className, conditions, descendingKeys, skip, limit, includes);
    }

    /**
     * The object with this id that also meets the conditions; AVException when there is none.
     */
    @SuppressWarnings("unchecked")
    public T get(String objectId) throws AVException {
        Map<String, Object> byId = new LinkedHashMap<>(conditions);
        byId.put("objectId", objectId);
        List<AVObject> found = LocalBackend.find(className, byId, descendingKeys, 0, 1, includes);
        if (found.isEmpty()) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "Object is not found.");
        }
        return (T) found.get(0);
    }

    public int count() throws AVException {
        return LocalBackend.count(className, conditions);
    }
}
