/*
 * Common superclass for this package's cloud objects, extending AVObject and collecting the key
 * strings that subclasses pass to its typed get and put calls.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVObject;

public class BaseModel extends AVObject {

    /**
     * Each constant is the literal name of a stored field, so changing a value makes reads and
     * writes target a different field on existing records.
     */
    public static final String FIELD_USER = "user";
    public static final String FIELD_PASSWORD = "password";

    public static final String FIELD_UPDATED_AT = "updatedAt";
    public static final String FIELD_USER_NAME = "username";
    public static final String FIELD_NICK_NAME = "nickname";

    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_FILENAME = "filename";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_DONATION = "donation";
    public static final String FIELD_SHARE = "share";
    public static final String FIELD_COLLECTION = "collection";
    public static final String FIELD_SCAN_CONTENT = "scanContent";
    public static final String FIELD_START_LIMIT = "startLimit";
    public static final String FIELD_END_LIMIT = "endLimit";
    public static final String FIELD_RATIO = "ratio";
    public static final String FIELD_RECORD = "record";
    public static final String FIELD_POPULARITY = "popularity";
}
