/*
 * Finds users by name, checks and re-fetches the logged-in user, and renames them, through a
 * lazily created shared instance; every failure prints and becomes null or false.
 */
package com.github.melreria.qrscanner.query;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;

import java.util.List;

public class UserQuery {

	private static UserQuery instance;

	public static UserQuery getInstance() {
		if (instance == null) {
			instance = new UserQuery();
		}

		return instance;
	}

	public AVUser findUserByUsername(String username) {
		AVUser user = null;

		// A null or empty name returns null without a query; otherwise the first match wins.
		if (TextUtils.isEmpty(username)) {
			return null;
		}

		AVQuery<AVUser> query = AVQuery.getQuery(AVUser.class);
		query.whereEqualTo("username", username);

		try {
			List<AVUser> users = query.find();
			if (users != null && users.size() > 0) {
				user = users.get(0);
			}
		} catch (AVException e) {
			e.printStackTrace();
		}

		return user;
	}

	public boolean isLoggedIn() {
		return AVUser.getCurrentUser() != null;
	}

	public AVUser getCurrentUserWithAvatar() {
		AVUser user = AVUser.getCurrentUser();
		if (user == null) {
			return null;
		}

		// Re-reads the logged-in user by its id with the avatar pointer included and returns that
		// fetched copy; a failed fetch gives null.
		AVQuery<AVUser> query = AVQuery.getQuery(AVUser.class);
		query.include("avatar");

		try {
			user = query.get(user.getObjectId());
		} catch (AVException e) {
			e.printStackTrace();
			user = null;
		}

		return user;
	}

	public boolean updateNickname(String name) {
		boolean success = false;

		AVUser user = AVUser.getCurrentUser();
		// With no logged-in user nothing is saved and false is returned.
		if (user != null) {
			try {
				user.put("nickname", name);
				user.save();
				success = true;
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return success;
	}
}
