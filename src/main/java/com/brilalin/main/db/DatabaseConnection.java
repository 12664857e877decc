/*
 * Keeps one database helper and one open database handle in static fields that every instance
 * shares. Building any subclass sets up the helper from the application context, open() then takes
 * a writable database and reuses it while it stays open, and close() leaves it open. The static
 * setup and open methods are synchronized on the class, so two threads cannot build the helper or
 * the handle at the same time.
 */
package com.brilalin.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brilalin.main.network.NetManger;

/**
 * Base of the DAOs and of the models that write to the local store. It holds one shared handle of
 * the audit.db database in the static field db, which the subclasses use between open() and
 * close().
 */
public class DatabaseConnection {

	protected static DatabaseHandler dbHelper;
	private static Context handlerContext;

	protected static SQLiteDatabase db;

	public DatabaseConnection(Context context) {
		// Uses the application context so that the shared helper does not hold on to an activity.
		init(context.getApplicationContext());
	}

	private static synchronized void init(Context context) {
		// Rebuilds the helper when none exists or the context has changed, and clears db so that
		// the next open() takes a handle from the new helper.
		if (dbHelper == null || handlerContext != context) {
			dbHelper = new DatabaseHandler(context, DatabaseHandler.DATABASE_NAME, null,
					DatabaseHandler.DATABASE_VERSION);
			handlerContext = context;
			db = null;
		}
	}

	/**
	 * Makes db usable. Calling it again while the database is open keeps the same handle, so
	 * nested open()/close() pairs share one database.
	 */
	public static synchronized void open() {
		if (dbHelper == null) {
			// When no instance has been built yet, falls back to NetManger.getInstance() as the
			// context.
			init(NetManger.getInstance());
		}
		// Reopens the database when db was never set or was closed elsewhere.
		if (db == null || !db.isOpen()) {
			db = dbHelper.getWritableDatabase();
		}
	}

	/**
	 * Returns the given helper, or the shared one when it is null.
	 */
	protected static DatabaseHandler getDatabaseHelper(DatabaseHandler helper) {
		// Opens the database first, so db is set even when the caller passes its own helper.
		open();
		return helper != null ? helper : dbHelper;
	}

	/**
	 * Ends a unit of work. The shared handle stays open: DAO methods call other DAO methods
	 * between their own open() and close(), and the models hold a transaction across such calls,
	 * so closing here would break the caller that is still inside its open().
	 */
	public static void close() {
	}
}
