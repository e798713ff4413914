/*
 * Stores telemetry events in the SQLite Events table through Room and moves them through a send
 * cycle keyed by event_key. Rows are inserted, read as unsent when event_sending is 0, and flagged
 * with markSending. They are then either removed with deleteSent or reset with markUnsent. Those
 * last two touch only rows already flagged, so markSending must come first. Each write runs in its
 * own transaction.
 */
package app.telemetry.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.analytics.db.entity.EventEntity;

import io.reactivex.Single;

@SuppressWarnings("unchecked") public final class EventDaoImpl implements EventDao {

  public final RoomDatabase database;

  /**
   * Prepared once and reused for every insert; bind fills its six placeholders in column order.
   */
  public final EntityInsertionAdapter insertionAdapter;

  public final SharedSQLiteStatement markSendingStatement;

  public final SharedSQLiteStatement markUnsentStatement;

  public final SharedSQLiteStatement deleteSentStatement;

  public EventDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EventEntity>(database) {
      @Override public void bind(SupportSQLiteStatement stmt, EventEntity entity) {
        stmt.bindLong(1, entity.getEventId());
        if (entity.eventUuid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.eventUuid);
        }
        if (entity.eventKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.eventKey);
        }
        if (entity.eventValue == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.eventValue);
        }
        if (entity.eventDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.eventDate);
        }
        // A nullable Boolean maps to NULL, 1 or 0. A row stored with NULL here is never returned
        // by getUnsentEvents, since NULL = 0 is not true in SQL.
        final Integer _tmp = entity.getEventSending() == null ? null : entity.getEventSending() ? 1 : 0;
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }

      @Override public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign the id when event_id is an
        // INTEGER PRIMARY KEY. OR ABORT makes a constraint violation throw, so insert's
        // transaction ends without success and rolls back.
        return "INSERT OR ABORT INTO `Events`(`event_id`,`event_uuid`,`event_key`,`event_value`,`event_date`,`event_sending`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    markSendingStatement = new SharedSQLiteStatement(database) {
      @Override public String createQuery() {
        // Flags every row with the key whatever its current state, including rows already flagged.
        final String _query = "UPDATE Events SET event_sending = 1 WHERE event_key = ?";
        return _query;
      }
    };
    markUnsentStatement = new SharedSQLiteStatement(database) {
      @Override public String createQuery() {
        final String _query = "UPDATE Events SET event_sending = 0 WHERE event_key = ? AND event_sending = 1";
        return _query;
      }
    };
    deleteSentStatement = new SharedSQLiteStatement(database) {
      @Override public String createQuery() {
        final String _query = "DELETE FROM Events WHERE event_key = ? AND event_sending = 1";
        return _query;
      }
    };
  }

  public void insert(EventEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void markSending(String key) {
    updateByKey(markSendingStatement, key);
  }

  public void markUnsent(String key) {
    updateByKey(markUnsentStatement, key);
  }

  public void deleteSent(String key) {
    updateByKey(deleteSentStatement, key);
  }

  private void updateByKey(SharedSQLiteStatement statement, String key) {
    database.assertNotSuspendingTransaction();
    // Each call acquires, binds and releases the shared statement so the compiled statement is
    // reused. The release sits in finally so it happens even when the update throws.
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindString(1, key);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      statement.release(_stmt);
    }
  }

  public Single<List<EventEntity>> getUnsentEvents() {
    final String _sql = "SELECT * FROM Events WHERE event_sending = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<EventEntity>> callable = new Callable<List<EventEntity>>() {
      @Override public List<EventEntity> call() throws Exception {
        // The query runs only when the Single is subscribed, on the subscriber's thread, and runs
        // again on each subscription.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfEventUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_uuid");
          final int _cursorIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_cursor, "event_key");
          final int _cursorIndexOfEventValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_value");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_date");
          final int _cursorIndexOfEventSending = CursorUtil.getColumnIndexOrThrow(_cursor, "event_sending");
          // Sized from the row count so the list does not need to grow while filling.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpEventUuid;
            _tmpEventUuid = _cursor.getString(_cursorIndexOfEventUuid);
            final String _tmpEventKey;
            _tmpEventKey = _cursor.getString(_cursorIndexOfEventKey);
            final String _tmpEventValue;
            _tmpEventValue = _cursor.getString(_cursorIndexOfEventValue);
            final Long _tmpEventDate;
            if (_cursor.isNull(_cursorIndexOfEventDate)) {
              _tmpEventDate = null;
            } else {
              _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
            }
            final Boolean _tmpEventSending;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEventSending)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEventSending);
            }
            // Any nonzero stored value reads back as true, and NULL reads back as null.
            _tmpEventSending = _tmp == null ? null : _tmp != 0;
            final EventEntity _item;
            _item = new EventEntity(_tmpEventKey, _tmpEventUuid, _tmpEventValue, _tmpEventDate, _tmpEventSending);
            final int _tmpEventId;
            // event_id is not a constructor argument, so it is read after construction and
            // assigned to the field directly.
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _item.eventId = _tmpEventId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned only when this callable is finalized, not after each
      // run, since each subscription reuses it.
      @Override public void finalize() {
        _statement.release();
      }
    };
    return Single.fromCallable(callable);
  }
}
