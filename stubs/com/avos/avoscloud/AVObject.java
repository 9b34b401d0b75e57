// Stand-in for the LeanCloud SDK's AVObject: a stored object of a named class with objectId,
// createdAt/updatedAt and typed fields, saved to and deleted from the in-memory back end
// (LocalBackend). Subclasses registered with registerSubclass come back from queries.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AVObject {
    private final String className;
    String objectId;
    /**
     * Only updatedAt is kept on the object; createdAt stays in the stored row, so there is no
     * getCreatedAt as the SDK has.
     */
    Date updatedAt;
    final Map<String, Object> data = new HashMap<>();

    public AVObject() {
        this.className = classNameOf(getClass());
    }

    public AVObject(String className) {
        this.className = className;
    }

    static String classNameOf(Class<?> clazz) {
        if (AVUser.class.isAssignableFrom(clazz)) {
            return LocalBackend.USER_CLASS;
        }
        AVClassName name = clazz.getAnnotation(AVClassName.class);
        return name != null ? name.value() : clazz.getSimpleName();
    }

    public static void registerSubclass(Class<? extends AVObject> clazz) {
        LocalBackend.registerSubclass(clazz);
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        Object value = data.get(key);
        return value instanceof AVObject ? (T) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVUser> T getAVUser(String key) {
        Object value = data.get(key);
        return value instanceof AVUser ? (T) value : null;
    }

    public AVFile getAVFile(String key) {
        Object value = data.get(key);
        return value instanceof AVFile ? (AVFile) value : null;
    }

    public void save() throws AVException {
        LocalBackend.save(this);
    }

    /**
     * Saves now and tells the callback on the main thread, as the SDK does.
     */
    public void saveInBackground(final SaveCallback callback) {
        AVException error = null;
        try {
            save();
        } catch (AVException e) {
            error = e;
        }
        postDone(callback, error);
    }

    static void postDone(final SaveCallback callback, final AVException error) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.done(error);
                }
            });
        }
    }

    public void delete() throws AVException {
        LocalBackend.delete(this);
    }
}
