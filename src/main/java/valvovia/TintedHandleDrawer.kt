/*
 * This cache-draw callback builds a selection handle image, passing half the cached size's width,
 * and makes a tint filter from the color. It returns a draw-with-content result built from the
 * content callback, enabled flag, image and filter.
 */
package valvovia

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class TintedHandleDrawer(
    private val color: Color,
    private val drawContent: () -> Unit,
    private val enabled: Boolean,
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(cds: CacheDrawScope): DrawResult {
        val imageBitmap = cds.createHandleImage(cds.size.width / 2f)
        val colorFilter = ColorFilter.tint(color)
        return cds.onDrawWithContent(UiCallbackLambda2(drawContent, enabled, imageBitmap, colorFilter, 0))
    }
}
