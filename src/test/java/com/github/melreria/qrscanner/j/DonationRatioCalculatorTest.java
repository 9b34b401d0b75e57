/*
 * Tests of DonationRatioCalculator against rows written straight into the in-memory store. donate
 * adds a Donation pointing at a user, range adds a SubscriptionRatio span, and ratioFor runs load
 * and then computeRatio for one user.
 */
package com.github.melreria.qrscanner.j;

import static org.junit.Assert.assertEquals;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.model.lean.Donation;
import com.github.melreria.qrscanner.model.lean.SubscriptionRatio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** computeRatio's rule over Donation rows and SubscriptionRatio ranges read from the back end. */
@RunWith(RobolectricTestRunner.class)
public class DonationRatioCalculatorTest {

    public static AVUser signUp(String name) throws AVException {
        AVUser user = new AVUser();
        user.setUsername(name);
        user.setPassword("secret1");
        user.signUp();
        return user;
    }

    /** Stands for a donation row written by the back end. */
    public static void donate(AVUser user, double amount) throws AVException {
        Donation donation = new Donation();
        donation.put("donation", amount);
        // The user is already saved, so the row keeps only a pointer to it by objectId.
        donation.put("user", user);
        donation.save();
    }

    public static void range(int start, int end, int ratio) throws AVException {
        SubscriptionRatio r = new SubscriptionRatio();
        r.setStartLimit(start);
        r.setEndLimit(end);
        r.setRatio(ratio);
        r.save();
    }

    static int ratioFor(AVUser user) {
        DonationRatioCalculator calculator = new DonationRatioCalculator();
        calculator.load(user);
        return calculator.computeRatio();
    }

    @Test
    public void nothingLoadedOrNoDonationGivesTheLimit() throws Exception {
        assertEquals(100, new DonationRatioCalculator().computeRatio());
        range(0, 100, 2);
        // A range alone is not enough: a user without donations still gets 100.
        assertEquals(100, ratioFor(signUp("none@example.com")));
    }

    @Test
    public void sumInARangeIsScaledByTheSumAndTruncated() throws Exception {
        range(0, 10, 1);
        range(10, 100, 2);
        // Another user's donation must not count toward the sum.
        donate(signUp("other@example.com"), 50);
        AVUser user = signUp("user@example.com");
        donate(user, 5);
        donate(user, 7.5);
        // 5 + 7.5 = 12.5 lies in the 10 to 100 span with ratio 2, and 2 × 12.5 = 25.
        assertEquals(25, ratioFor(user));
    }

    @Test
    public void sumInNoRangeGivesZero() throws Exception {
        range(50, 100, 3);
        AVUser user = signUp("user@example.com");
        donate(user, 20);
        // 20 is below the only span's start of 50, so no ratio applies.
        assertEquals(0, ratioFor(user));
    }

    @Test
    public void sumOfOneHundredTakesTheRangeRatioUnscaled() throws Exception {
        range(0, 100, 2);
        range(100, 1000, 300);
        AVUser user = signUp("user@example.com");
        donate(user, 60);
        donate(user, 40);
        // 60 + 40 = 100 is taken by the span starting at 100, and its ratio 300 comes back as is.
        assertEquals(300, ratioFor(user));
    }
}
