/*
 * Manages counter objects in the cloud store: each call to findLatestCounter adds one and then
 * reads back the most recently updated counter.
 */
package com.github.melreria.qrscanner.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.github.melreria.qrscanner.model.lean.UserCounter;

import java.util.List;

public class UserCounterQuery {

	private static UserCounterQuery instance;

	public static UserCounterQuery getInstance() {
		if (instance == null) {
			instance = new UserCounterQuery();
		}

		return instance;
	}

	// saves a new counter object first, returns null if that fails
	public UserCounter findLatestCounter() {
		UserCounter counter = null;

		if (!createCounter()) {
			return counter;
		}

		AVQuery<UserCounter> query = AVQuery.getQuery(UserCounter.class);
		// Only the first result of the descending updatedAt order is kept; an empty result or a
		// failed query also gives null.
		query.orderByDescending("updatedAt");

		try {
			List<UserCounter> counters = query.find();
			if (counters != null && counters.size() > 0) {
				counter = counters.get(0);
			}
		} catch (AVException e) {
			e.printStackTrace();
		}

		return counter;
	}

	public boolean createCounter() {
		boolean success = false;

		UserCounter userCounter = new UserCounter();
		try {
			// The new counter is saved with no fields set.
			userCounter.save();
			success = true;
		} catch (AVException e) {
			e.printStackTrace();
		}

		return success;
	}
}
