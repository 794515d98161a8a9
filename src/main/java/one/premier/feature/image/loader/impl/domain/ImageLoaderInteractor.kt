/*
 * Domain-layer pass-through for image loading. Each method hands its arguments unchanged, in the
 * same order, to the injected ImageRepository and returns nothing, so results reach callers only
 * through the optional callbacks. Every argument is passed explicitly, so the defaults declared
 * here are the ones that take effect, and the repository's own defaults are never reached through
 * this class.
 */
package one.premier.feature.image.loader.impl.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.graphics.painter.Painter
import one.premier.feature.image.loader.ImageLoaderFeature

class ImageLoaderInteractor(
    private val repository: ImageRepository
) {
    fun loadImage(
        target: ImageView?,
        url: Any?,
        fallback: Any? = null,
        placeholder: Any? = null,
        completeCallback: ((Boolean) -> Unit)? = null,
        transform: ImageLoaderFeature.Transform? = null,
        sizeMultiplier: Float? = null
    ) {
        // loadImage takes fallback before placeholder, while loadDrawable takes placeholder first.
        // Both orders match the repository's parameter lists, so reordering either side would
        // silently swap the two.
        repository.loadImage(target, url, fallback, placeholder, completeCallback, transform, sizeMultiplier)
    }

    fun loadDrawable(
        context: Context,
        url: Any,
        placeholder: Any? = null,
        fallback: Any? = null,
        width: Int? = null,
        height: Int? = null,
        callback: ((Drawable) -> Unit)? = null
    ) {
        repository.loadDrawable(context, url, placeholder, fallback, width, height, callback)
    }

    fun loadBitmap(
        context: Context,
        url: Any,
        placeholder: Any? = null,
        width: Int? = null,
        height: Int? = null,
        callback: ((bitmap: Bitmap?) -> Unit)? = null
    ) {
        repository.loadBitmap(context, url, placeholder, width, height, callback)
    }

    fun loadBitmapAsPainter(
        context: Context,
        url: Any?,
        placeholder: Any? = null,
        callback: ((bitmap: Painter?) -> Unit)? = null
    ) {
        repository.loadBitmapAsPainter(context, url, placeholder, callback)
    }

    fun clearImage(target: View?) {
        repository.clearImage(target)
    }
}
