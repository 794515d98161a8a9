/*
 * Tints a drawable with an SRC_ATOP color filter, using BlendModeColorFilter on API 29 and later
 * and the PorterDuff overload on older versions.
 */
package tech.galvatix.player.common.utils.extension

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

internal fun Drawable.color(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
