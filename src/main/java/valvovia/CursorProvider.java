/*
 * Declares a single call that returns a Cursor for a content-provider Uri.
 */
package valvovia;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri contentProviderUri);
}
