/*
 * Replaces a windowed cursor's window with a new unnamed CursorWindow whose size is allocationSize
 * bytes.
 */
package valvovia

import android.database.AbstractWindowedCursor
import android.database.CursorWindow
import androidx.annotation.DoNotInline

object CursorWindowHelper {
    @JvmStatic
    @DoNotInline
    fun AbstractWindowedCursor.setWindow(allocationSize: Long) {
        window = CursorWindow(null, allocationSize)
    }
}
