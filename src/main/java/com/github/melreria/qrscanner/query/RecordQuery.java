/*
 * Saves, updates, deletes, looks up, pages and counts scan records in the cloud store through one
 * lazily created shared instance. New records carry a collection flag. saveRecord stores 1 and
 * reports success as a boolean, while createRecord stores 0 and returns the saved object. Lookups
 * and counts filter on that flag. Every failure is printed and turned into false, null or zero
 * rather than thrown.
 */
package com.github.melreria.qrscanner.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.model.lean.Record;

import java.util.List;

public class RecordQuery {

	private static RecordQuery instance;

	public static RecordQuery getInstance() {
		if (instance == null) {
			instance = new RecordQuery();
		}

		return instance;
	}

	public boolean saveRecord(String scanContent, String description, int type, AVUser user) {
		return insertRecord(scanContent, description, type, user, 1);
	}

	public Record createRecord(String scanContent, String description, int type, AVUser user) {
		return insertRecordObject(scanContent, description, type, user, 0);
	}

	// return false if the save failed
	private boolean insertRecord(String scanContent, String description, int type, AVUser user, int collection) {
		boolean success = true;
		Record record = new Record();
		record.setScanContent(scanContent);
		record.setDescription(description);
		record.setType(type);
		record.setUser(user);
		record.setCollection(collection);

		try {
			record.save();
		} catch (AVException e) {
			e.printStackTrace();
			success = false;
		}

		return success;
	}

	// return created record, return null if insert failed
	private Record insertRecordObject(String scanContent, String description, int type, AVUser user, int collection) {
		Record record = new Record();
		record.setScanContent(scanContent);
		record.setDescription(description);
		record.setType(type);
		record.setUser(user);
		record.setCollection(collection);

		try {
			record.save();
		} catch (AVException e) {
			e.printStackTrace();
			// Dropping the unsaved object makes null the only failure signal for callers.
			record = null;
		}

		return record;
	}

	public boolean deleteRecord(Record record) {
		// A null record is rejected without any cloud call and reported as false.
		boolean success = false;
		if (record != null) {
			try {
				record.delete();
				success = true;
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return success;
	}

	public boolean updateRecord(Record record) {
		boolean success = false;
		if (record != null) {
			try {
				record.save();
				success = true;
			} catch (AVException e) {
				e.printStackTrace();
			}
		}

		return success;
	}

	public Record findRecordById(String objectId) {
		return findRecordByIdAndCollection(objectId, true);
	}

	public Record findRecordByIdAndCollection(String objectId, boolean collected) {
		Record record = null;

		AVQuery<Record> query = AVQuery.getQuery(Record.class);
		// The flag filter is set before the lookup by id; a miss or a failure yields null.
		query.whereEqualTo("collection", collected ? 1 : 0);

		try {
			record = query.get(objectId);
		} catch (AVException e) {
			e.printStackTrace();
		}

		return record;
	}

	public List<Record> listCollectedRecords(AVUser user, int page, int size) {
		List<Record> records = null;

		AVQuery<Record> query = AVQuery.getQuery(Record.class);
		query.whereEqualTo("user", user);
		query.whereEqualTo("collection", 1);
		query.orderByDescending("updatedAt");
		// Pages start at 0: page 2 with size 10 skips 20 and returns items 21 to 30, most recently
		// updated first.
		query.skip(page * size);
		query.limit(size);

		try {
			records = query.find();
		} catch (AVException e) {
			e.printStackTrace();
		}

		return records;
	}

	public int countCollectedRecords(AVUser user) {
		int count = 0;

		AVQuery<Record> query = AVQuery.getQuery(Record.class);
		query.whereEqualTo("user", user);
		query.whereEqualTo("collection", 1);
		try {
			// A failed count also gives 0, the same as having no collected records.
			count = query.count();
		} catch (AVException e) {
			e.printStackTrace();
		}

		return count;
	}
}
