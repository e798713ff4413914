/*
 * Gives Room the schema and lifecycle hooks of the one Events table. createOpenHelper passes a
 * callback to the configured open-helper factory: onCreate makes the table, onUpgrade rebuilds it,
 * and onOpen hands the open database to RoomDatabase and starts change tracking.
 * createInvalidationTracker limits that tracking to Events.
 */
package app.analytics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates and opens the Events table for MetricDatabase; Room.databaseBuilder finds this class by
 * its name.
 */
public final class MetricDatabase_Impl extends MetricDatabase {

  @Override protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, which the open helper compares with the version stored in the database
    // file.
    final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_uuid` TEXT, `event_key` TEXT, `event_value` TEXT, `event_date` INTEGER, `event_sending` INTEGER)");
      }

      @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored event, sent or not, before the table is recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS `Events`");
        onCreate(db);
      }

      @Override public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    };
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build());
  }

  @Override protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Events");
  }

  @Override public void clearAllTables() {
    // Rows are deleted, but SQLite keeps the AUTOINCREMENT counter, so new event ids continue from
    // the old highest one.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Events`");
  }
}
