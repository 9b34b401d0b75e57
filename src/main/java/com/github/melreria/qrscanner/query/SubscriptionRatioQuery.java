/*
 * Gives one lazily built query object whose single method fetches all SubscriptionRatio objects,
 * blocking the caller until the fetch ends.
 */
package com.github.melreria.qrscanner.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.github.melreria.qrscanner.model.lean.SubscriptionRatio;

import java.util.List;

public class SubscriptionRatioQuery {

	private static SubscriptionRatioQuery instance;

	/**
	 * The instance is built on the first call, and every later call returns that same object.
	 */
	public static SubscriptionRatioQuery getInstance() {
		if (instance == null) {
			instance = new SubscriptionRatioQuery();
		}

		return instance;
	}

	/**
	 * Returns every SubscriptionRatio range. Gives null when the query fails.
	 */
	public List<SubscriptionRatio> findRatios() {
		List<SubscriptionRatio> ratios = null;
		AVQuery<SubscriptionRatio> query = AVQuery.getQuery(SubscriptionRatio.class);

		try {
			// No constraints are set on the query, so every stored range comes back in this one
			// call.
			ratios = query.find();
		} catch (AVException e) {
			e.printStackTrace();
		}

		return ratios;
	}
}
