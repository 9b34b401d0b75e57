/*
 * Wraps a stored record holding a single registration counter as an int.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVClassName;

@AVClassName("UserCounter")
public class UserCounter extends BaseModel {

    /**
     * Private, so only this class touches this key.
     */
    private static final String FIELD_REGISTER_COUNTER = "registerCounter";

    public int getRegisterCounter() {
        return getInt(FIELD_REGISTER_COUNTER);
    }

    public void setRegisterCounter(int counter) {
        put(FIELD_REGISTER_COUNTER, counter);
    }
}
