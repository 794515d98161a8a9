/*
 * Shared DELETE of sba_data rows dated on or before the bound day. date() gives NULL for null or
 * unparseable values, so those rows match nothing and are kept.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteDataBeforeDateStatement extends SharedSQLiteStatement {
    public DeleteDataBeforeDateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sba_data WHERE date(time_stamp) <= date(?)";
    }
}
