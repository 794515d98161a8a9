/*
 * Contract for the image-loading data layer: it loads into an ImageView, a Drawable, a Bitmap or a
 * Compose Painter, and it clears a view. No method returns a value, so outcomes arrive only
 * through the optional callbacks.
 */
package one.premier.feature.image.loader.impl.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.graphics.painter.Painter
import one.premier.feature.image.loader.ImageLoaderFeature

interface ImageRepository {

    /**
     * target and url may be null here, while loadDrawable and loadBitmap require a non-null
     * context and url. completeCallback receives a single Boolean.
     */
    fun loadImage(
        target: ImageView?,
        url: Any?,
        fallback: Any? = null,
        placeholder: Any? = null,
        completeCallback: ((Boolean) -> Unit)? = null,
        transform: ImageLoaderFeature.Transform? = null,
        sizeMultiplier: Float? = null
    )

    fun loadDrawable(
        context: Context,
        url: Any,
        placeholder: Any? = null,
        fallback: Any? = null,
        width: Int? = null,
        height: Int? = null,
        callback: ((Drawable) -> Unit)? = null
    )

    fun loadBitmap(
        context: Context,
        url: Any,
        placeholder: Any? = null,
        width: Int? = null,
        height: Int? = null,
        callback: ((bitmap: Bitmap?) -> Unit)? = null
    )

    fun loadBitmapAsPainter(
        context: Context,
        url: Any?,
        placeholder: Any? = null,
        callback: ((bitmap: Painter?) -> Unit)? = null
    )

    fun clearImage(target: View?)

}
