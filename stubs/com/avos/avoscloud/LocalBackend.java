// Stand-in for the LeanCloud cloud itself: the in-memory store behind the SDK stand-ins (AVObject,
// AVUser, AVQuery, AVFile). Rows by class name and objectId, pointers kept as (class, objectId),
// users with unique usernames and e-mails, files written to the cache folder. It starts empty at
// AVOSCloud.initialize. There is no mail server: password-reset requests are only recorded.
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class LocalBackend {
    private static final String TAG = "LocalBackend";
    static final String USER_CLASS = "_User";
    private static final String KEY_PASSWORD = "password";

    private static final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    private static final Map<String, Class<? extends AVObject>> subclasses = new HashMap<>();
    private static final List<String> passwordResetRequests = new ArrayList<>();
    private static Context context;
    private static long lastTime;

    private LocalBackend() {
    }

    /**
     * The e-mails a password reset was requested for (and a user has), oldest first.
     */
    public static synchronized List<String> passwordResetRequests() {
        return Collections.unmodifiableList(new ArrayList<>(passwordResetRequests));
    }

    /** A stored reference to another object. */
    static final class Pointer {
        final String className;
        final String objectId;

        Pointer(String className, String objectId) {
            this.className = className;
            this.objectId = objectId;
        }
    }

    static synchronized void reset(Context appContext) {
        context = appContext;
        tables.clear();
        passwordResetRequests.clear();
    }

    static synchronized void registerSubclass(Class<? extends AVObject> clazz) {
        subclasses.put(AVObject.classNameOf(clazz), clazz);
    }

    static AVObject newInstance(String className) {
        Class<? extends AVObject> clazz = subclasses.get(className);
        if (clazz == null) {
            return USER_CLASS.equals(className) ? new AVUser() : new AVObject(className);
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz, e);
        }
    }

    private static Map<String, Map<String, Object>> table(String className) {
        Map<String, Map<String, Object>> table = tables.get(className);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(className, table);
        }
        return table;
    }

    /** Strictly increasing times, so "updatedAt" orders saves made in the same millisecond. */
    private static Date now() {
        long time = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = time;
        return new Date(time);
    }

    private static String newObjectId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static void debug(String message) {
        if (AVOSCloud.debugLogEnabled) {
            Log.d(TAG, message);
        }
    }

    /**
     * Creates or updates the object's row; unsaved objects and files it points at are saved first.
     */
    static synchronized void save(AVObject object) throws AVException {
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : object.data.entrySet()) {
            values.put(entry.getKey(), toStored(entry.getValue()));
        }
        String className = object.getClassName();
        if (object instanceof AVUser && ((AVUser) object).password != null) {
            values.put(KEY_PASSWORD, ((AVUser) object).password);
        }
        if (USER_CLASS.equals(className)) {
            checkUnique(object.objectId, "username", values.get("username"), AVException.USERNAME_TAKEN);
            checkUnique(object.objectId, "email", values.get("email"), AVException.EMAIL_TAKEN);
        }
        Map<String, Map<String, Object>> table = table(className);
        Date time = now();
        Map<String, Object> row;
        if (object.objectId == null) {
            row = new HashMap<>();
            object.objectId = newObjectId();
            row.put("objectId", object.objectId);
            row.put("createdAt", time);
            table.put(object.objectId, row);
        } else {
            row = table.get(object.objectId);
            if (row == null) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object " + className + "/" + object.objectId);
            }
        }
        row.putAll(values);
        row.put("updatedAt", time);
        object.updatedAt = time;
        debug("save " + className + "/" + object.objectId);
    }

    private static void checkUnique(String objectId, String key, Object value, int code) throws AVException {
        if (value == null) {
            return;
        }
        for (Map<String, Object> row : table(USER_CLASS).values()) {
            if (!row.get("objectId").equals(objectId) && value.equals(row.get(key))) {
                throw new AVException(code, key + " " + value + " has already been taken.");
            }
        }
    }

    private static Object toStored(Object value) throws AVException {
        if (value instanceof AVObject) {
            AVObject target = (AVObject) value;
            if (target.objectId == null) {
                save(target);
            }
            return new Pointer(target.getClassName(), target.objectId);
        }
        if (value instanceof AVFile && ((AVFile) value).url == null) {
            saveFile((AVFile) value);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    static synchronized void delete(AVObject object) throws AVException {
        if (object.objectId == null) {
            throw new AVException(AVException.MISSING_OBJECT_ID, "Missing objectId");
        }
        table(object.getClassName()).remove(object.objectId);
        debug("delete " + object.getClassName() + "/" + object.objectId);
    }

    /**
     * Writes the file's bytes to the cache folder and gives it an id and a file:// url.
     */
    static synchronized void saveFile(AVFile file) throws AVException {
        String objectId = newObjectId();
        File folder = new File(new File(context.getCacheDir(), "avfiles"), objectId);
        File target = new File(folder, file.name);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(file.data);
        } catch (IOException e) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "Could not write " + target + ": " + e.getMessage());
        }
        file.objectId = objectId;
        file.url = "file://" + target.getAbsolutePath();
        debug("save file " + file.url);
    }

    /**
     * Rows of the class matching every condition, sorted by the keys (descending), then skipped
     * and limited (limit < 0: no limit), with the pointer keys in includes resolved.
     */
    static synchronized List<AVObject> find(String className, Map<String, Object> conditions,
                                            List<String> descendingKeys, int skip, int limit,
                                            Collection<String> includes) {
        List<Map<String, Object>> rows = matching(className, conditions);
        Collections.sort(rows, new DescendingOrder(descendingKeys));
        List<AVObject> result = new ArrayList<>();
        for (int i = skip; i < rows.size() && (limit < 0 || result.size() < limit); i++) {
            result.add(materialize(className, rows.get(i), includes));
        }
        debug("find " + className + " " + conditions + ": " + result.size());
        return result;
    }

    static synchronized int count(String className, Map<String, Object> conditions) {
        return matching(className, conditions).size();
    }

    private static List<Map<String, Object>> matching(String className, Map<String, Object> conditions) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(className).values()) {
            boolean matches = true;
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                matches &= isEqual(row.get(condition.getKey()), condition.getValue());
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean isEqual(Object stored, Object wanted) {
        if (wanted instanceof AVObject) {
            return stored instanceof Pointer && ((Pointer) stored).objectId.equals(((AVObject) wanted).objectId);
        }
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return Objects.equals(stored, wanted);
    }

    private static final class DescendingOrder implements Comparator<Map<String, Object>> {
        private final List<String> keys;

        DescendingOrder(List<String> keys) {
            this.keys = keys;
        }

        @Override
        public int compare(Map<String, Object> first, Map<String, Object> second) {
            for (String key : keys) {
                int order = compareValues(second.get(key), first.get(key));
                if (order != 0) {
                    return order;
                }
            }
            return 0;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static int compareValues(Object a, Object b) {
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            if (a instanceof Number && b instanceof Number) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            if (a instanceof Comparable && a.getClass() == b.getClass()) {
                return ((Comparable) a).compareTo(b);
            }
            return 0;
        }
    }

    /**
     * A fresh instance (of the registered subclass) carrying the row's fields. A pointer becomes an
     * object with only its objectId, unless its key is included ("a.b" includes b inside a).
     */
    private static AVObject materialize(String className, Map<String, Object> row, Collection<String> includes) {
        AVObject object = newInstance(className);
        object.objectId = (String) row.get("objectId");
        object.updatedAt = new Date(((Date) row.get("updatedAt")).getTime());
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")
                    || (USER_CLASS.equals(className) && key.equals(KEY_PASSWORD))) {
                continue;
            }
            if (value instanceof Pointer) {
                value = resolve((Pointer) value, key, includes);
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            object.data.put(key, value);
        }
        return object;
    }

    private static AVObject resolve(Pointer pointer, String key, Collection<String> includes) {
        Map<String, Object> target = table(pointer.className).get(pointer.objectId);
        if (target != null && includes.contains(key)) {
            List<String> nested = new ArrayList<>();
            for (String include : includes) {
                if (include.startsWith(key + ".")) {
                    nested.add(include.substring(key.length() + 1));
                }
            }
            return materialize(pointer.className, target, nested);
        }
        AVObject shell = newInstance(pointer.className);
        shell.objectId = pointer.objectId;
        return shell;
    }

    /**
     * The stored user with this username and password, as a fresh instance.
     */
    static synchronized AVUser logIn(String username, String password) throws AVException {
        for (Map<String, Object> row : table(USER_CLASS).values()) {
            if (username != null && username.equals(row.get("username"))) {
                if (!Objects.equals(password, row.get(KEY_PASSWORD))) {
                    throw new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The username and password mismatch.");
                }
                return (AVUser) materialize(USER_CLASS, row, Collections.<String>emptyList());
            }
        }
        throw new AVException(AVException.USER_DOESNOT_EXIST, "Could not find user");
    }

    /**
     * Records the request when a user has this e-mail, as the server would mail only such a user.
     */
    static synchronized void requestPasswordReset(String email) {
        for (Map<String, Object> row : table(USER_CLASS).values()) {
            if (email != null && email.equals(row.get("email"))) {
                passwordResetRequests.add(email);
                debug("password reset requested for " + email);
                return;
            }
        }
        // An unknown e-mail is only logged here; the LeanCloud server answers such a request with
        // an error.
        Log.w(TAG, "requestPasswordReset: no user with email " + email);
    }
}
