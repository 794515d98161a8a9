/*
 * Shared UPDATE that clears is_sending on every sba_data row, so the is_sending = 0 queries can
 * select all of them again.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class MarkAllNotSendingStatement extends SharedSQLiteStatement {
    public MarkAllNotSendingStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE sba_data SET is_sending = 0";
    }
}
