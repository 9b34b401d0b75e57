/*
 * Fetches a user's donation records from the cloud store, newest update first, through a lazily
 * created shared instance.
 */
package com.github.melreria.qrscanner.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.model.lean.Donation;

import java.util.List;

public class DonationQuery {

	private static DonationQuery instance;

	public static DonationQuery getInstance() {
		if (instance == null) {
			instance = new DonationQuery();
		}

		return instance;
	}

	public List<Donation> findDonations(AVUser user) {
		// A null user or a failed query returns null, not an empty list.
		List<Donation> records = null;
		if (user != null) {
			AVQuery<Donation> query = AVQuery.getQuery(Donation.class);
			query.whereEqualTo("user", user);
			query.orderByDescending("updatedAt");

			try {
				records = query.find();
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return records;
	}
}
