package one.premier.feature.image.loader.impl.data

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import coil3.Image
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.ViewSizeResolver
import coil3.target.Target
import coil3.transform.CircleCropTransformation
import coil3.util.CoilUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.image.loader.impl.domain.ImageRepository

class ImageRepositoryImpl(
    private val imageLoader: ImageLoader,
    private val scope: CoroutineScope
) : ImageRepository {

    override fun clearImage(view: View?) {
        if (view == null) return
        val context = view.context as? Activity
        // A non-Activity context casts to null, so both comparisons are false and dispose still
        // runs. runCatching swallows any exception thrown by dispose.
        val isActivityGone = context?.isFinishing == true || context?.isDestroyed == true
        if (!isActivityGone) {
            runCatching { CoilUtils.dispose(view) }
        }
    }

    override fun loadImage(
        view: ImageView?,
        url: Any?,
        fallback: Any?,
        placeholder: Any?,
        completeCallback: ((Boolean) -> Unit)?,
        transform: ImageLoaderFeature.Transform?,
        sizeMultiplier: Float?,
    ) {
        if (view == null) return
        val context = view.context
        // When the view is null or its Activity is finishing or destroyed, nothing happens at all,
        // and completeCallback is not invoked.
        val isActivityGone = context is Activity && (context.isFinishing || context.isDestroyed)
        if (isActivityGone) return

        val requestUrl = url.resolveLegacyLoadModel(context)
        // A model that cannot be resolved clears the view without showing the fallback and without
        // calling completeCallback.
        if (requestUrl == null) {
            view.setImageDrawable(null)
            return
        }

        // The request is built on the application context, while the target below uses the view's
        // own context for resources.
        val request = ImageRequest.Builder(context.applicationContext)
            .data(requestUrl)

        // An Int goes through loadDrawableResource, which falls back to a ColorDrawable if the id
        // cannot be loaded.
        when (placeholder) {
            is Int -> request.placeholder(loadDrawableResource(placeholder, context))
            is Drawable -> request.placeholder(placeholder)
            else -> {}
        }

        when (fallback) {
            is Int -> request.fallback(loadDrawableResource(fallback, context))
            is Drawable -> request.fallback(fallback)
            else -> {}
        }

        if (transform != null) {
            // CROPCIRCLE is the only transform handled.
            when (transform) {
                ImageLoaderFeature.Transform.CROPCIRCLE -> request.transformations(CircleCropTransformation())
            }
        }

        val baseResolver = ViewSizeResolver(view)
        // For example, a 200x100 px view with multiplier 0.5 requests 100x50. A null multiplier or
        // exactly 1 uses the view's size as is.
        val effectiveResolver =
            if (sizeMultiplier == null || sizeMultiplier == 1f) baseResolver
            else MultipliedViewSizeResolver(baseResolver, sizeMultiplier)
        request.size(effectiveResolver)

        // The target swaps the view's drawable at each stage. onStart sets the placeholder, or
        // clears the view when there is none. On error and on success, completeCallback runs
        // before the new drawable is set.
        request.target(object : Target {
            override fun onError(error: Image?) {
                completeCallback?.invoke(false)
                view.setImageDrawable(error?.asDrawable(context.resources))
            }

            override fun onStart(placeholder: Image?) {
                view.setImageDrawable(placeholder?.asDrawable(context.resources))
            }

            override fun onSuccess(result: Image) {
                completeCallback?.invoke(true)
                view.setImageDrawable(result.asDrawable(context.resources))
            }
        })

        // enqueue returns at once, and the results arrive only through the target above.
        imageLoader.enqueue(request.build())
    }

    override fun loadDrawable(
        context: Context,
        url: Any,
        placeholder: Any?,
        fallback: Any?,
        width: Int?,
        height: Int?,
        callback: ((Drawable) -> Unit)?
    ) {
        val requestModel = url.resolveLegacyLoadModel(context)
        // If the model is null, the fallback is delivered at once when it resolves. Otherwise the
        // callback is never called.
        if (requestModel == null) {
            val fallbackDrawable = fallback.resolveLegacyDrawableOrNull(context)
            if (fallbackDrawable != null) {
                callback?.invoke(fallbackDrawable)
            }
            return
        }

        // execute suspends inside the injected scope, so the callback runs in that scope's
        // context.
        scope.launch {
            val request = buildRequest(context, requestModel, placeholder, fallback, width, height)

            val loaded = imageLoader.execute(request)
            val success = loaded as? SuccessResult

            val drawable = success?.image?.asDrawable(context.resources)

            // Any non-success result gives no callback, even an error result that carries the
            // fallback image, so the caller never learns of a failure.
            if (drawable != null) {
                callback?.invoke(drawable)
            }
        }
    }

    override fun loadBitmap(
        context: Context,
        url: Any,
        placeholder: Any?,
        width: Int?,
        height: Int?,
        callback: ((Bitmap?) -> Unit)?
    ) {
        // Unlike loadDrawable, this path always calls the callback, with null when the model
        // cannot be resolved, the load fails or no bitmap is available.
        val requestModel = url.resolveLegacyLoadModel(context)
        if (requestModel == null) {
            callback?.invoke(null)
            return
        }

        scope.launch {
            val request = buildRequest(context, requestModel, placeholder, null, width, height)

            val loaded = imageLoader.execute(request)
            val success = loaded as? SuccessResult

            // Only an image whose drawable form is a BitmapDrawable yields a bitmap; anything else
            // gives null.
            val bitmap = (success?.image?.asDrawable(context.resources) as? BitmapDrawable)?.bitmap
            callback?.invoke(bitmap)
        }
    }

    override fun loadBitmapAsPainter(
        context: Context,
        url: Any?,
        placeholder: Any?,
        callback: ((Painter?) -> Unit)?
    ) {
        if (url == null) {
            callback?.invoke(null)
            return
        }

        // width and height are skipped and keep their declared defaults, which is why callback
        // must be passed by name.
        loadBitmap(
            context,
            url,
            placeholder,
            callback = { bitmap ->
                callback?.invoke(bitmap?.asImageBitmap()?.let(::BitmapPainter))
            }
        )
    }

    /**
     * Shared by loadDrawable and loadBitmap to build the request, so their sizing, placeholder and
     * fallback rules stay the same.
     */
    private fun buildRequest(
        context: Context,
        model: Any,
        placeholder: Any?,
        fallback: Any?,
        width: Int?,
        height: Int?,
    ): ImageRequest {
        val request = ImageRequest.Builder(context.applicationContext)
            .data(model)

        // Non-positive dimensions are treated as unspecified
        val validHeight = height?.takeIf { it > 0 }
        val validWidth = width?.takeIf { it > 0 }
        when {
            // For example, width 300 with height -1 takes the third branch and requests Size(300,
            // Undefined). If neither dimension is valid, no size is set.
            validHeight != null && validWidth != null -> request.size(validWidth, validHeight)
            validHeight != null -> request.size(Size(Dimension.Undefined, validHeight))
            validWidth != null -> request.size(Size(validWidth, Dimension.Undefined))
        }

        when (placeholder) {
            is Int -> request.placeholder(loadDrawableResource(placeholder, context))
            is Drawable -> request.placeholder(placeholder)
            else -> {}
        }

        when (fallback) {
            is Int -> request.fallback(loadDrawableResource(fallback, context))
            is Drawable -> request.fallback(fallback)
            else -> {}
        }

        return request.build()
    }

    companion object {

        /**
         * If getDrawable throws, the Int is used as an ARGB color for a ColorDrawable, so a color
         * int passed here becomes a solid drawable.
         */
        fun loadDrawableResource(drawableId: Int, context: Context): Drawable {
            return runCatching { context.resources.getDrawable(drawableId, context.theme) }
                .getOrNull() ?: ColorDrawable(drawableId)
        }
    }
}
