/*
 * Looks up the member info object linked to a user in the cloud store, through a lazily created
 * shared instance.
 */
package com.github.melreria.qrscanner.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.model.lean.MemberInfo;

import java.util.List;

public class MemberInfoQuery {

	private static MemberInfoQuery instance;

	public static MemberInfoQuery getInstance() {
		if (instance == null) {
			instance = new MemberInfoQuery();
		}

		return instance;
	}

	public MemberInfo findMemberInfo(AVUser user) {
		MemberInfo memberInfo = null;
		if (user == null) {
			return null;
		}

		AVQuery<MemberInfo> query = AVQuery.getQuery(MemberInfo.class);
		query.whereEqualTo("user", user);

		try {
			List<MemberInfo> infos = query.find();
			// Only the first match is returned; no match, a null user or a failed query all give
			// null.
			if (infos != null && infos.size() > 0) {
				memberInfo = infos.get(0);
			}
		} catch (AVException e) {
			e.printStackTrace();
		}

		return memberInfo;
	}
}
