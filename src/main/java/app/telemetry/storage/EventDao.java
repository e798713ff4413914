/*
 * Empty Room DAO interface that EventDaoImpl implements.
 */
package app.telemetry.storage;

import androidx.room.Dao;

@Dao public interface EventDao {
}
