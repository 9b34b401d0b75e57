/*
 * Holds a user's donations and the ratio bands fetched by load, and derives one integer ratio from
 * the donated total in computeRatio, which sees data only after load has run.
 */
package com.github.melreria.qrscanner.j;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.model.lean.Donation;
import com.github.melreria.qrscanner.model.lean.SubscriptionRatio;
import com.github.melreria.qrscanner.query.DonationQuery;
import com.github.melreria.qrscanner.query.SubscriptionRatioQuery;

import java.util.List;

public class DonationRatioCalculator {

    public static final int LIMIT = 100;
    private static DonationRatioCalculator instance;
    private List<Donation> donations;
    private List<SubscriptionRatio> ratios;

    public static DonationRatioCalculator getInstance() {
        if (instance == null) {
            instance = new DonationRatioCalculator();
        }
        return instance;
    }

    /**
     * A null user leaves any lists from an earlier load unchanged.
     */
    public void load(AVUser user) {
        if (user != null) {
            donations = DonationQuery.getInstance().findDonations(user);
            ratios = SubscriptionRatioQuery.getInstance().findRatios();
        }
    }

    public int computeRatio() {
        int ratio = LIMIT;
        // Without loaded data the full LIMIT of 100 is returned.
        if (donations == null || ratios == null || donations.size() == 0 || ratios.size() == 0)
            return ratio;

        double sum = 0;
        for (Donation donation : donations) {
            sum = sum + donation.getDonation();
        }
        // no matching range yields a ratio of 0
        ratio = 0;
        for (SubscriptionRatio r : ratios) {
            // Bands are half-open and the first match wins: donations 20 and 30 sum to 50, a band
            // [0,100) with ratio 2 gives 2, and scaling then gives 100.
            if (r.getStartLimit() <= sum && sum < r.getEndLimit()) {
                ratio = r.getRatio();
                break;
            }
        }
        // below the limit the ratio is scaled by the donated sum
        if (!(sum >= LIMIT)) {
            // The compound assignment casts back to int, so ratio 1 with sum 12.5 gives 12.
            ratio *= sum;
        }
        return ratio;
    }

}
