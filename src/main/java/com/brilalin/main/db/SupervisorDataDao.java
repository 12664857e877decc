/*
 * Static helpers over two local SQLite tables, suppervisor_table for visit rows and
 * own_attendance_table for attendance rows, using the db handle and the open and close calls
 * inherited from DatabaseConnection. Every method opens the connection, runs one query or write,
 * and closes it again, so these calls are not meant to be nested inside one another. Attendance
 * rows start with sync_flag "0" and are flipped to "1" in one bulk update.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brilalin.main.bo.SupervisorAttendance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupervisorDataDao extends DatabaseConnection {

	static Logger LOG = LoggerFactory
			.getLogger(SupervisorDataDao.class);

	public SupervisorDataDao(Context ctx) {
		super(ctx);
	}

	/**
	 * Deletes whichever row the unordered query yields first, so the choice follows SQLite's scan
	 * order; with an empty table it only closes the cursor and the connection.
	 */
	public static void deleteFirstSupervisor() {

		open();

		Log.i("DELETING ROW", "ROW ROW");

		String columns[] = { "_id" };

		Cursor superCursor = db.query("suppervisor_table",
				columns, null, null, null, null, null);

		if (superCursor.getCount() > 0) {

			superCursor.moveToFirst();

			db.delete("suppervisor_table",
					"_id" + "= '"
							+ superCursor.getString(superCursor
									.getColumnIndex(columns[0])) + "'", null);

		}

		superCursor.close();

		close();
	}

	/**
	 * Always adds a new row and never looks for an existing one, so calling it twice for the same
	 * shop leaves two rows.
	 */
	public static void insertSupervisorDataItems(String root_id,
			String mercahndisor_id, String shop_id, String remark,
			String visit_tiem, byte[] image) {

		open();

		ContentValues cv = new ContentValues();
		cv.put("root_id", root_id);
		cv.put("merchandiser_id",
				mercahndisor_id);
		cv.put("shop_id", shop_id);
		cv.put("remark_id", remark);
		cv.put("visit_time", visit_tiem);
		cv.put("image", image);

		db.insert("suppervisor_table", null, cv);

		LOG.debug("insertSupervisorDataItems " + cv.toString());

		close();

	}

	public static void insertSupervisorAttendance(
			SupervisorAttendance supervisorAttendance) {

		open();

		ContentValues cv = new ContentValues();

		cv.put("supervisor_id",
				supervisorAttendance.getSupervisorId());
		cv.put("remark_id",
				supervisorAttendance.getRemarkId());

		cv.put("visit_date_time",
				supervisorAttendance.getDate());

		cv.put("date",
				supervisorAttendance.getDateTime());
		cv.put("latitude",
				supervisorAttendance.getLatitude());
		cv.put("longitude",
				supervisorAttendance.getLongitude());
		// Marks the row as not yet sent; updateSupervisorAttendance later turns every such row to
		// "1".
		cv.put("sync_flag", "0");

		db.insert("own_attendance_table", null, cv);

		LOG.debug("insertSupervisorAttendance " + cv.toString());

		close();

	}

	/**
	 * Flags every row whose sync_flag is 0, not just the ones a given upload carried, so rows
	 * inserted between an upload and its reply are marked as sent too.
	 */
	public static void updateSupervisorAttendance() {

		open();

		ContentValues cv = new ContentValues();

		cv.put("sync_flag", "1");

		db.update("own_attendance_table", cv,
				"sync_flag"
						+ "=0", null);

		LOG.debug("updateSupervisorAttendance " + cv.toString());

		close();

	}

	public static void updateSupervidorDataItems(String root_id,
			String mercahndisor_id, String shop_id, String remark,
			String visit_tiem, byte[] image) {

		open();

		ContentValues cv = new ContentValues();
		cv.put("root_id", root_id);
		cv.put("merchandiser_id",
				mercahndisor_id);
		cv.put("shop_id", shop_id);
		cv.put("remark_id", remark);
		cv.put("visit_time", visit_tiem);
		cv.put("image", image);

		// Matches on shop_id alone, so every row for that shop, on any visit day, gets all six
		// columns overwritten.
		db.update("suppervisor_table", cv,
				"shop_id" + "= ?", new String[] { String.valueOf(shop_id) });

		LOG.debug("updateSupervidorDataItems " + cv.toString());

		close();

	}

	public static void updateSupervisorAttendanceLocation(String latitude, String longitude,String date) {

		open();

		ContentValues cv = new ContentValues();

		cv.put("latitude",
				latitude);
		cv.put("longitude",
				longitude);

		// Needs an exact string match on visit_date_time; if no row matches, nothing changes and
		// no error is raised.
		db.update("own_attendance_table", cv,
				"visit_date_time" + "=?", new String[] { String.valueOf(date) });

		LOG.debug("updateSupervisorAttendanceLocation " + cv.toString());

		close();

	}

	public static boolean isSupervisorDataExist(String shopId, String dateTime) {

		open();

		String[] columns = { "_id",
				"shop_id" };

		// strftime cuts both sides to year-month-day, so two visits on the same day at different
		// hours match; a string SQLite cannot parse gives NULL and never matches.
		Cursor merCursor = db.query("suppervisor_table",
				columns, "shop_id" + "= ?"
						+ " and strftime('%Y-%m-%d', "
						+ "visit_time"
						+ ") = strftime('%Y-%m-%d', ?)",
				new String[] { String.valueOf(shopId), String.valueOf(dateTime) },
				null, null, null);

		boolean isExist = false;

		if (merCursor.getCount() > 0) {
			isExist = true;
		}

		merCursor.close();

		close();

		return isExist;

	}

	public static boolean isSupervisorSelectedRootExist(String rootid) {

		open();

		String[] columns = { "_id",
				"root_id" };

		Cursor merCursor = db.query("suppervisor_table",
				columns, "root_id" + "= ?",
				new String[] { String.valueOf(rootid) }, null, null, null);

		boolean isExist = false;

		if (merCursor.getCount() > 0) {
			isExist = true;
		}

		merCursor.close();

		close();

		return isExist;

	}

}
