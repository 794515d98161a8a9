/*
 * Ties a bitmap's lifetime to a Compose effect: when the effect is disposed, the bitmap, if there
 * is one, is recycled.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.blur

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult

internal class BitmapRecycleEffectResult(
    private val bitmap: Bitmap?,
) : DisposableEffectResult {

    override fun dispose() {
        bitmap?.recycle()
    }
}
