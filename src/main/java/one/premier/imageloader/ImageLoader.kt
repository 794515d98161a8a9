/*
 * Declares an image-loading contract. It can load into an ImageView with optional placeholder,
 * fallback, crossfade, circular crop, size multiplier and a Boolean completion callback. It can
 * also fetch a Drawable or Bitmap for a Context through a callback, and clear a view. Sources are
 * typed Any, so each implementation decides which kinds of url, placeholder and fallback values it
 * accepts.
 */
package one.premier.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

interface ImageLoader {
    enum class Transform { CROPCIRCLE }

    enum class Transitions { CROSSFADE }

    /**
     * Both target and url are nullable, and every other option defaults to null, so callers pass
     * only the options they need.
     */
    fun loadImage(
        target: ImageView?,
        url: Any?,
        fallback: Any? = null,
        placeholder: Any? = null,
        transition: Transitions? = null,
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
        callback: ((Drawable?) -> Unit)? = null
    )

    fun loadBitmap(
        context: Context,
        url: Any,
        placeholder: Any? = null,
        callback: ((Bitmap?) -> Unit)? = null
    )

    fun clearImage(target: View?)

    companion object {
        const val RESOURCE_HOST = "resources://"
    }
}
