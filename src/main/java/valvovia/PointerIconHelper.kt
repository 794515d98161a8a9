/*
 * Converts Compose pointer icons into platform PointerIcon objects and sets them on a View.
 * applyPointerIcon gets its icon from createPointerIcon and assigns it only when it differs from
 * the current one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.view.PointerIcon
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.input.pointer.AndroidPointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon as ComposePointerIcon

/**
 * Applies Compose pointer icons to Android views.
 */
internal object PointerIconHelper {
    /**
     * A null pointerIcon matches neither type check, so it also gets the default system icon.
     */
    internal fun createPointerIcon(context: Context, pointerIcon: ComposePointerIcon?): PointerIcon? =
        when (pointerIcon) {
            is AndroidPointerIcon -> {
                pointerIcon.pointerIcon
            }
            is AndroidPointerIconType -> {
                // The stored type id is passed straight to the system lookup without any mapping.
                PointerIcon.getSystemIcon(context, pointerIcon.type)
            }
            else -> {
                // Any other icon falls back to the default system icon.
                PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT)
            }
        }

    /**
     * View.pointerIcon and PointerIcon only exist from API 24, so callers must check the SDK level
     * before calling this.
     */
    @DoNotInline
    @RequiresApi(24)
    internal fun View.applyPointerIcon(pointerIcon: ComposePointerIcon?) {
        val newPointerIcon = createPointerIcon(context, pointerIcon)
        // The comparison uses equals, so an equal icon leaves the view untouched.
        if (this.pointerIcon != newPointerIcon) {
            this.pointerIcon = newPointerIcon
        }
    }
}
