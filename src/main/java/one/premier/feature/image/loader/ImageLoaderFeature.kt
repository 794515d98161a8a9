package one.premier.feature.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.graphics.painter.Painter

/**
 * Public image loading contract. url, fallback and placeholder take whatever the loader accepts
 * (a String, Uri, resource id or Drawable); completeCallback gets whether the load succeeded.
 */
interface ImageLoaderFeature {

    fun loadImage(
        target: ImageView?,
        url: Any?,
        fallback: Any? = null,
        placeholder: Any? = null,
        completeCallback: ((Boolean) -> Unit)? = null,
        transform: Transform? = null,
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
        callback: ((Bitmap?) -> Unit)? = null
    )

    fun loadBitmapAsPainter(
        context: Context,
        url: Any?,
        placeholder: Any? = null,
        callback: ((Painter?) -> Unit)? = null
    )

    fun clearImage(target: View?)

    enum class Transform {
        CROPCIRCLE
    }
}
