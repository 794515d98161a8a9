package ru.melrano.mobile.clickstream.db.processor;

import androidx.room.RoomDatabase;

/** The analytics database; its dao is SberbankAnalyticsDao. */
public abstract class SberbankAnalyticsDB extends RoomDatabase {
    public abstract SberbankAnalyticsDao getSberbankAnalyticsDao();
}
