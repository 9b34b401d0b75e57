/*
 * Typed view of a stored member record, mapping donation total, share and collection counts and
 * the owning user onto AVObject get/put calls keyed by BaseModel constants.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVUser;

/**
 * Binds this type to the stored class named MemberInfo.
 */
@AVClassName("MemberInfo")
public class MemberInfo extends BaseModel {

    public double getDonation() {
        return getDouble(FIELD_DONATION);
    }

    public void setDonation(double donation) {
        put(FIELD_DONATION, donation);
    }

    public int getShare() {
        return getInt(FIELD_SHARE);
    }

    public void setShare(int share) {
        put(FIELD_SHARE, share);
    }

    public int getCollection() {
        return getInt(FIELD_COLLECTION);
    }

    public void setCollection(int collection) {
        put(FIELD_COLLECTION, collection);
    }

    public AVUser getUser() {
        return getAVUser(FIELD_USER);
    }

    public void setUser(AVUser user) {
        put(FIELD_USER, user);
    }
}
