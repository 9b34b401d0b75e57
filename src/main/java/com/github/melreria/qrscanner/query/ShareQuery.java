/*
 * Creates, edits, deletes, finds and pages share objects that point at a record and a user,
 * through one lazily created shared instance. Every cloud call is wrapped so that failures print
 * and come back as null, false or zero. The finders include the linked record, so it arrives
 * loaded with each share.
 */
package com.github.melreria.qrscanner.query;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;

import java.util.List;

public class ShareQuery {

	private static ShareQuery instance;

	public static ShareQuery getInstance() {
		if (instance == null) {
			instance = new ShareQuery();
		}

		return instance;
	}

	public Share createShare(Record record, String password, AVUser user) {
		if (record == null || user == null) {
			return null;
		}

		Share share = new Share();
		// A null or empty password leaves the share without one.
		if (!TextUtils.isEmpty(password)) {
			share.setPassword(password);
		}
		share.setRecord(record);
		share.setUser(user);

		try {
			share.save();
		} catch (AVException e) {
			e.printStackTrace();
			share = null;
		}

		return share;
	}

	public boolean updatePassword(Share share, String newPassword) {
		boolean success = false;

		// An empty new password is refused, nothing is saved, and false is returned.
		if (share != null && !TextUtils.isEmpty(newPassword)) {
			share.setPassword(newPassword);
			try {
				share.save();
				success = true;
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return success;
	}

	public boolean deleteShare(Share share) {
		boolean success = false;

		if (share != null) {
			try {
				share.delete();
				success = true;
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return success;
	}

	public int countShares(AVUser user) {
		int count = 0;

		// A null user gives 0 without running a query.
		if (user != null) {
			AVQuery<Share> query = AVQuery.getQuery(Share.class);
			query.whereEqualTo("user", user);

			try {
				count = query.count();
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return count;
	}

	public Share findShareById(String objectId) {
		AVQuery<Share> query = AVQuery.getQuery(Share.class);
		// Only the first share matching the id is returned; no match gives null.
		query.whereEqualTo("objectId", objectId);
		query.include("record");

		try {
			List<Share> shares = query.find();
			if (shares != null && shares.size() > 0) {
				return shares.get(0);
			}
		} catch (AVException e) {
			e.printStackTrace();
		}

		return null;
	}

	public List<Share> listShares(AVUser user, int page, int size) {
		List<Share> shares = null;

		AVQuery<Share> query = AVQuery.getQuery(Share.class);
		query.whereEqualTo("user", user);
		query.include("record");
		query.orderByDescending("updatedAt");
		// Page is zero-based: page 1 with size 20 skips 20 and returns at most the next 20.
		query.skip(page * size);
		query.limit(size);

		try {
			shares = query.find();
		} catch (AVException e) {
			e.printStackTrace();
		}

		return shares;
	}

	public List<Share> listPopularShares(AVUser user, int page, int size) {
		List<Share> shares = null;

		AVQuery<Share> query = AVQuery.getQuery(Share.class);
		query.whereEqualTo("user", user);
		query.include("record");
		query.orderByDescending("popularity");
		// Shares with equal popularity fall back to the most recently updated first.
		query.addDescendingOrder("updatedAt");
		query.skip(page * size);
		query.limit(size);

		try {
			shares = query.find();
		} catch (AVException e) {
			e.printStackTrace();
		}

		return shares;
	}

	public boolean saveShare(Share share) {
		boolean success = false;

		if (share != null) {
			try {
				share.save();
				success = true;
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return success;
	}
}
