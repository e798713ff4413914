/*
 * Builds the events database under the given file name and gives access to it; each eventDao call
 * returns a new EventDaoImpl bound to this instance, and none is cached.
 */
package app.analytics.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.telemetry.storage.EventDaoImpl;

/**
 * The Room database holding the Events table; MetricDatabase_Impl opens it.
 */
public abstract class MetricDatabase extends RoomDatabase {

  /**
   * Main-thread queries are allowed so that an event, a crash among them, is stored on the thread
   * that records it.
   */
  public static MetricDatabase create(Context context, String name) {
    return Room.databaseBuilder(context, MetricDatabase.class, name).allowMainThreadQueries().build();
  }

  public EventDaoImpl eventDao() {
    return new EventDaoImpl(this);
  }
}
