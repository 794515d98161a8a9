/*
 * Contract for an object that owns a Cursor, swaps it, converts rows to text and runs queries for
 * a text constraint.
 */
package valvovia;

import android.database.Cursor;

public interface CursorAdapterHost {
    void changeCursor(Cursor cursor);

    CharSequence convertToString(Cursor cursor);

    Cursor getCursor();

    Cursor runQueryOnBackgroundThread(CharSequence constraint);
}
