/*
 * Tints an ImageView with one color using source-atop blending.
 */
package tech.galvatix.player.internal.core.extension

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView

internal fun ImageView.colorFilter(color: Int) {
    // From API 29 the blend-mode filter is used; older versions use the PorterDuff overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
