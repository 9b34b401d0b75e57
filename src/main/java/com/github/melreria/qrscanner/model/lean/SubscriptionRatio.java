/*
 * Typed int accessors for a stored ratio record with start and end limits, keyed by BaseModel
 * constants.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVClassName;

@AVClassName("SubscriptionRatio")
public class SubscriptionRatio extends BaseModel {

    public int getRatio() {
        return getInt(FIELD_RATIO);
    }

    public void setRatio(int ratio) {
        put(FIELD_RATIO, ratio);
    }

    public int getEndLimit() {
        return getInt(FIELD_END_LIMIT);
    }

    public void setEndLimit(int endLimit) {
        put(FIELD_END_LIMIT, endLimit);
    }

    public int getStartLimit() {
        return getInt(FIELD_START_LIMIT);
    }

    public void setStartLimit(int startLimit) {
        // Limits are stored as given; nothing here checks that startLimit is at most endLimit.
        put(FIELD_START_LIMIT, startLimit);
    }
}
