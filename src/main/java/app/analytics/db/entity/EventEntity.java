/*
 * Plain Room entity whose public fields Room fills and reads by column name. The constructor sets
 * everything but eventId. That field stays 0, so Room treats it as unset and SQLite assigns the id
 * on insert.
 */
package app.analytics.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the Events table: one recorded event waiting to be sent (eventSending false) or being
 * sent (true).
 */
@Entity(tableName = "Events")
public class EventEntity {
  @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "event_id") public int eventId;
  @ColumnInfo(name = "event_uuid") public String eventUuid;
  @ColumnInfo(name = "event_key") public String eventKey;
  @ColumnInfo(name = "event_value") public String eventValue;
  /**
   * The boxed types let event_date and event_sending hold NULL, and the Boolean is stored as 0 or
   * 1.
   */
  @ColumnInfo(name = "event_date") public Long eventDate;
  @ColumnInfo(name = "event_sending") public Boolean eventSending;

  public EventEntity(String eventKey, String eventUuid, String eventValue, Long eventDate, Boolean eventSending) {
    this.eventKey = eventKey;
    this.eventUuid = eventUuid;
    this.eventValue = eventValue;
    this.eventDate = eventDate;
    this.eventSending = eventSending;
  }

  public int getEventId() {
    return eventId;
  }

  public Boolean getEventSending() {
    return eventSending;
  }
}
