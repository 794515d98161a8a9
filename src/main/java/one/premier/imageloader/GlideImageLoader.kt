package one.premier.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

class GlideImageLoader : ImageLoader {

    override fun clearImage(target: ImageView?) {
        if (target == null) return

        // Any error Glide throws while clearing is logged and not rethrown.
        try {
            Glide.with(target.context).clear(target)
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

    fun createLoadModel(context: Context, url: String?): Any? = when {
        url.isNullOrBlank() -> null
        url.startsWith("resources://") -> {
            val resourcePath = url.substringAfter("resources://")

            val defType = resourcePath.substringBefore("/")
            val resName = resourcePath.substringAfter("/")

            context.resources.getIdentifier(resName, defType, context.packageName)
        }
        url.startsWith(UMA_MEDIA) -> {
            UmaImageUrl(url)
        }
        else -> url
    }

    /**
     * The callback runs only when a drawable is ready; a failed load does not call it.
     */
    override fun loadDrawable(context: Context, url: String, callback: (Drawable) -> Unit) {
        Glide.with(context)
            .load(createLoadModel(context, url))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    callback(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun loadImage(
        target: ImageView?,
        url: String?,
        fallback: Any?,
        placeholder: Any?,
        transition: ImageLoader.Transitions?,
        completeCallback: ((Boolean) -> Unit)?,
    ) {
        if (target == null) return

        val context = target.context
        val model = createLoadModel(context, url)

        // Clearing first cancels any request still running for the view, so a late result cannot
        // refill the image that was just emptied.
        if (model == null) {
            clearImage(target)
            target.setImageDrawable(null)

            return
        }

        val builder = Glide.with(target.context)
            .load(model)

        // Fallback and placeholder are applied only when they are an Int resource id or a
        // Drawable; values of any other type are ignored.
        builder.apply {
            when (fallback) {
                is Int -> fallback(fallback)
                is Drawable -> fallback(fallback)
                else -> {}
            }
            when (placeholder) {
                is Int -> placeholder(placeholder)
                is Drawable -> placeholder(placeholder)
                else -> {}
            }
            if (transition == ImageLoader.Transitions.CROSSFADE) transition(DrawableTransitionOptions.withCrossFade())
            completeCallback?.let { addListener(CompleteListener(it)) }
        }

        builder.into(target)
    }

    /**
     * Reports success or failure to the callback and returns false in both cases, so Glide still
     * shows the image or the error drawable in the target as usual.
     */
    class CompleteListener(val completeCallback: (Boolean) -> Unit) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean {
            completeCallback(false)

            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            completeCallback(true)

            return false
        }
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger(TAG)

        const val TAG = "GlideImageLoader"

        /**
         * createLoadModel matches this value as a plain string prefix of the URL.
         */
        const val UMA_MEDIA = "https://pic.uma.media"
    }
}
