package one.premier.base.imageloader.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import one.premier.base.imageloader.glide.transformation.CropCircleTransformation
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.ImageLoader.Transform
import one.premier.imageloader.ImageLoader.Transitions
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class GlideImageLoader : ImageLoader {
    companion object {
        const val TAG = "GlideImageLoader"
        /**
         * Urls that start with either prefix are wrapped in UmaImageUrl by createLoadModel. The
         * match is a plain startsWith on the whole string.
         */
        const val UMA_MEDIA = "https://pic.uma.media"
        const val PREMIER_ONE = "https://fb-cdn.premier.one"

        protected val logger: DummyLog = Logger.createLogger(tag = TAG)
    }

    /**
     * Returns null when the Activity is destroyed or finishing, or when Glide.with throws. The
     * return inside runCatching leaves the whole function because runCatching is inline. Glide is
     * bound to the application context in both branches, so requests do not follow an Activity's
     * lifecycle.
     */
    private fun createRequestManager(context: Context): RequestManager? {
        if (context is Activity) {
            if (!context.isDestroyed && !context.isFinishing) {
                runCatching {
                    return Glide.with(context.applicationContext)
                }
            }
        } else {
            runCatching {
                return Glide.with(context.applicationContext)
            }
        }

        return null
    }

    /**
     * Builds a Drawable request and hands the result only to callback, which is called from
     * onResourceReady alone. If the load fails or no request manager is available, the callback is
     * never invoked.
     */
    private fun loadDrawableInternal(
        context: Context,
        url: String,
        placeholder: Any?,
        fallback: Any?,
        width: Int?,
        height: Int?,
        callback: ((Drawable?) -> Unit)?,
    ) {
        val requestManager = createRequestManager(context)
        val builder = requestManager?.load(createLoadModel(context, url, width, height))

        // Placeholder and fallback accept a Drawable or an Int resource id. Any other type is
        // ignored.
        if (placeholder is Drawable) {
            builder?.placeholder(placeholder)
        } else if (placeholder is Int) {
            builder?.placeholder(placeholder)
        }

        if (fallback is Drawable) {
            builder?.fallback(fallback)
        } else if (fallback is Int) {
            builder?.fallback(fallback)
        }

        // Glide's size override applies only when both dimensions are given. A single dimension
        // still reaches UmaImageUrl through createLoadModel.
        if (width != null && height != null) {
            builder?.apply(RequestOptions().override(width, height))
        }

        builder?.into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback?.invoke(resource)
            }
        })
    }

    /**
     * Loads into an ImageView. When createLoadModel returns null, any request for the view is
     * cleared and the view is emptied instead of loaded.
     */
    private fun loadImageView(
        target: ImageView?,
        url: String?,
        fallback: Any?,
        placeholder: Any?,
        transitions: Transitions?,
        completeCallback: ((isSuccess: Boolean) -> Unit)?,
        transform: Transform?,
        sizeMultiplier: Float?
    ) {
        if (target == null) return

        val options = RequestOptions()
        val context = target.context

        createLoadModel(context, url)?.also {
            val requestManager: RequestBuilder<Drawable>? =
                createRequestManager(target.context)?.load(it)

            // thumbnail also requests a copy scaled by this factor; for example, 0.25 gives a
            // quarter-size image that shows until the full one arrives.
            if (sizeMultiplier != null) {
                requestManager?.thumbnail(sizeMultiplier)
            }

            if (fallback is Drawable) {
                requestManager?.fallback(fallback)
            } else if (fallback is Int) {
                requestManager?.fallback(fallback)
            }

            if (placeholder is Drawable) {
                requestManager?.placeholder(placeholder)
            } else if (placeholder is Int) {
                requestManager?.placeholder(placeholder)
            }

            if (transitions == Transitions.CROSSFADE) {
                requestManager?.transition(DrawableTransitionOptions.withCrossFade())
            }

            if (transform == Transform.CROPCIRCLE) {
                requestManager?.transform(CropCircleTransformation(target.context))
            }

            // Caches both the source data and the transformed result on disk.
            requestManager?.apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
            // The listener is added only when a completion callback was given.
            completeCallback?.also { callback ->
                requestManager?.addListener(CompleteListener(callback))
            }
            requestManager?.into(target)
        } ?: run {
            // Reached only when url is null or blank.
            clearImage(target)
            target.setImageDrawable(null)
        }
    }

    protected fun createLoadModel(
        context: Context,
        url: String?,
        width: Int? = null,
        height: Int? = null
    ): Any? {
        return if (url.isNullOrBlank()) {
            null
        } else if (url.startsWith("resources://")) {
            val resUrl = url.substringAfter("resources://")

            val resType = resUrl.substringBefore("/")
            val name = resUrl.substringAfter("/")

            // getIdentifier also accepts the full "package:type/entry" names that loadDrawable and
            // loadImage put into the string.
            val id: Int = context.resources.getIdentifier(name, resType, context.packageName)

            id
        } else {
            if (url.startsWith(UMA_MEDIA)) {
                UmaImageUrl(url, width, height)
            } else if (url.startsWith(PREMIER_ONE)) {
                UmaImageUrl(url, width, height)
            } else {
                url
            }
        }
    }

    /**
     * Cancels any request Glide holds for the view. Exceptions are logged, not thrown.
     */
    override fun clearImage(target: View?) {
        if (target == null) return
        runCatching {
            createRequestManager(target.context)?.clear(target)
        }.onFailure {
            logger.error(it)
        }
    }

    override fun loadBitmap(
        context: Context,
        url: Any,
        placeholder: Any?,
        callback: ((Bitmap?) -> Unit)?
    ) {
        val requestManager = createRequestManager(context)
        val builder = requestManager?.asBitmap()?.load(url)

        when (placeholder) {
            is Drawable -> builder?.placeholder(placeholder)
            is Int -> builder?.placeholder(placeholder)
        }

        builder?.into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.invoke(null)
            }
        })
    }

    override fun loadDrawable(
        context: Context,
        url: Any,
        placeholder: Any?,
        fallback: Any?,
        width: Int?,
        height: Int?,
        callback: ((Drawable?) -> Unit)?
    ) {
        // Only Int and String urls load. Any other type is ignored and callback is never called.
        if (url is Int) {
            val resUrl =
                "resources://${context.resources.getResourceTypeName(url)}/${context.resources.getResourceName(url)}"

            loadDrawableInternal(context, resUrl, placeholder, fallback, width, height, callback)
        } else if (url is String) {
            loadDrawableInternal(context, url, placeholder, fallback, width, height, callback)
        }
    }

    override fun loadImage(
        target: ImageView?,
        url: Any?,
        fallback: Any?,
        placeholder: Any?,
        transition: Transitions?,
        completeCallback: ((isSuccess: Boolean) -> Unit)?,
        transform: Transform?,
        sizeMultiplier: Float?
    ) {
        if (target == null) return

        // A null url or one of another type leaves the view untouched. A blank string instead
        // reaches loadImageView and clears the view.
        if (url is String) {
            loadImageView(
                target = target,
                url = url,
                placeholder = placeholder,
                fallback = fallback,
                transitions = transition,
                completeCallback = completeCallback,
                transform = transform,
                sizeMultiplier = sizeMultiplier
            )
        } else if (url is Int) {
            val resUrl =
                "resources://${target.context.resources.getResourceTypeName(url)}/${target.context.resources.getResourceName(url)}"

            loadImageView(
                target = target,
                url = resUrl,
                placeholder = placeholder,
                fallback = fallback,
                transitions = transition,
                completeCallback = completeCallback,
                transform = transform,
                sizeMultiplier = sizeMultiplier
            )
        }
    }

    /**
     * Reports whether a view load succeeded. Both methods return false, so Glide still handles the
     * target as usual, for example showing the resource or the error drawable.
     */
    class CompleteListener(val completeCallback: (isSuccess: Boolean) -> Unit) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            completeCallback.invoke(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            completeCallback.invoke(true)
            return false
        }

    }

}
