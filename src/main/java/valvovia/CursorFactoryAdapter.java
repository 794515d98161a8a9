/*
 * Adapts a FactoryLambda to SQLiteDatabase.CursorFactory so it can be given to the framework
 * SQLite API. Each newCursor call passes its four arguments on in the same order and casts the
 * result to Cursor.
 */
package valvovia;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * SQLiteDatabase.CursorFactory that hands {@code newCursor} on to a wrapped function.
 */
public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final FactoryLambda factory;

    public CursorFactoryAdapter(FactoryLambda factory) {
        this.factory = factory;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.Companion_2;
        // A result that is not a Cursor throws ClassCastException here; a null result passes
        // through as null.
        return (Cursor) factory.invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }
}
