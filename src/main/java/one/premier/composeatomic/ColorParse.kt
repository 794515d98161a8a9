package one.premier.composeatomic

import androidx.compose.ui.graphics.Color
import android.graphics.Color as AndroidColor

/**
 * Colour of a server colour string such as "#RRGGBB" or "#AARRGGBB"; [Color.Unspecified] when the
 * string is null, empty or not a colour, so backgrounds draw nothing and texts keep their style's
 * colour.
 */
fun String?.parseColor(): Color {
    if (isNullOrEmpty()) return Color.Unspecified
    return try {
        Color(AndroidColor.parseColor(this))
    } catch (e: IllegalArgumentException) {
        Color.Unspecified
    }
}
