/*
 * Shared DELETE that drops each sba_meta row no sba_data row references. If sba_data is empty,
 * every meta row is deleted.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class CleanMetaStatement extends SharedSQLiteStatement {
    public CleanMetaStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sba_meta WHERE sba_meta._id NOT IN (SELECT sba_data.meta_id FROM sba_data)";
    }
}
