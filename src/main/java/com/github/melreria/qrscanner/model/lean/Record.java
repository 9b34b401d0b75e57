/*
 * Wraps a back-end Record row. Typed setters and getters store the text, description, type, user
 * and collection through BaseModel put and get, and a local selection flag is added for the list
 * adapters.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVUser;

/**
 * Stored in the Record class: a scanned text of a user, collected (collection 1) or created to
 * back a Share (collection 0). The selection flag is local to the list and never stored.
 */
@AVClassName("Record")
public class Record extends BaseModel {

    /**
     * A plain Java field, so it is false for each new object and is never sent with put.
     */
    private boolean selected;

    public String getScanContent() {
        return getString(FIELD_SCAN_CONTENT);
    }

    public void setScanContent(String scanContent) {
        put(FIELD_SCAN_CONTENT, scanContent);
    }

    public String getDescription() {
        return getString(FIELD_DESCRIPTION);
    }

    public void setDescription(String description) {
        put(FIELD_DESCRIPTION, description);
    }

    public void setType(int type) {
        put(FIELD_TYPE, type);
    }

    /**
     * Stores the AVUser object itself under FIELD_USER.
     */
    public void setUser(AVUser user) {
        put(FIELD_USER, user);
    }

    public void setCollection(int collection) {
        put(FIELD_COLLECTION, collection);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
