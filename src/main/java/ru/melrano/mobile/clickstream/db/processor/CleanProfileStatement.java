/*
 * Shared DELETE that drops each sba_profile row whose _id matches no sba_data.profile_id. An empty
 * sba_data table makes it delete every profile row.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class CleanProfileStatement extends SharedSQLiteStatement {
    public CleanProfileStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sba_profile WHERE sba_profile._id NOT IN (SELECT sba_data.profile_id FROM sba_data)";
    }
}
