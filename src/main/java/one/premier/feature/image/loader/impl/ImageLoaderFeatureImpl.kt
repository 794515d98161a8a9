/*
 * Implements ImageLoaderFeature by forwarding each of its five calls to ImageLoaderInteractor,
 * passing the arguments unchanged and in the same order. It holds no state and adds no checks of
 * its own. Null targets, null urls and when each callback fires are all decided by the interactor.
 */
package one.premier.feature.image.loader.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.graphics.painter.Painter
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.image.loader.impl.domain.ImageLoaderInteractor

class ImageLoaderFeatureImpl(
    private val interactor: ImageLoaderInteractor
) : ImageLoaderFeature {

    override fun loadImage(
        target: ImageView?,
        url: Any?,
        fallback: Any?,
        placeholder: Any?,
        completeCallback: ((Boolean) -> Unit)?,
        transform: ImageLoaderFeature.Transform?,
        sizeMultiplier: Float?
    ) {
        interactor.loadImage(
            target,
            url,
            fallback,
            placeholder,
            completeCallback,
            transform,
            sizeMultiplier
        )
    }

    /**
     * Here placeholder comes before fallback, while loadImage takes fallback first, so check the
     * order when passing arguments by position.
     */
    override fun loadDrawable(
        context: Context,
        url: Any,
        placeholder: Any?,
        fallback: Any?,
        width: Int?,
        height: Int?,
        callback: ((Drawable) -> Unit)?
    ) {
        interactor.loadDrawable(
            context,
            url,
            placeholder,
            fallback,
            width,
            height,
            callback
        )
    }

    /**
     * Unlike loadDrawable, this path takes no fallback argument.
     */
    override fun loadBitmap(
        context: Context,
        url: Any,
        placeholder: Any?,
        width: Int?,
        height: Int?,
        callback: ((Bitmap?) -> Unit)?
    ) {
        interactor.loadBitmap(
            context,
            url,
            placeholder,
            width,
            height,
            callback
        )
    }

    override fun loadBitmapAsPainter(
        context: Context,
        url: Any?,
        placeholder: Any?,
        callback: ((Painter?) -> Unit)?
    ) {
        interactor.loadBitmapAsPainter(
            context,
            url,
            placeholder,
            callback
        )
    }

    /**
     * A null target is passed on as is, and the interactor decides what to do with it.
     */
    override fun clearImage(target: View?) {
        interactor.clearImage(target)
    }
}
