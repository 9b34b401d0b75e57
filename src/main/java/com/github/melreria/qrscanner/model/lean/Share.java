/*
 * Wraps one shared scan record for the cloud store. Record, password and user go through put under
 * BaseModel's field keys, while the selection flag lives only in this Java object, where a list
 * marks its chosen rows.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVUser;

/**
 * Stored in the Share class: a pointer to the shared Record, an optional password and the user.
 * The selection flag is local to the list and never stored.
 */
@AVClassName("Share")
public class Share extends BaseModel {

    private boolean selected;

    public Record getRecord() {
        // The pointer stored under FIELD_RECORD is read back as a Record.
        return getAVObject(FIELD_RECORD);
    }

    public void setRecord(Record record) {
        put(FIELD_RECORD, record);
    }

    public void setPassword(String password) {
        put(FIELD_PASSWORD, password);
    }

    public void setUser(AVUser user) {
        put(FIELD_USER, user);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
