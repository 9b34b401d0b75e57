/*
 * A read-only view of a back-end Donation row; getDonation reads the numeric FIELD_DONATION value
 * through BaseModel.
 */
package com.github.melreria.qrscanner.model.lean;

import com.avos.avoscloud.AVClassName;

/**
 * Stored in the Donation class, one row per donation of a user. Rows come from the back end.
 */
@AVClassName("Donation")
public class Donation extends BaseModel {

    public double getDonation() {
        return getDouble(FIELD_DONATION);
    }
}
