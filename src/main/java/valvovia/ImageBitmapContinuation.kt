package valvovia

import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * Suspends until the graphics layer is rendered into an image bitmap.
 */
internal suspend fun GraphicsLayer.resumeToImageBitmap(): Any? {
    // This suspends until rendering completes, and the bitmap is returned untyped as Any?.
    return this.toImageBitmap()
}
