package tech.galvatix.player.internal.feature.thumbnails

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.extension.lazy.bindView
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Base seek preview component.
 * Inherit it for creating your own seek thumbnails component.
 *
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 * reference to a style resource that supplies default values for
 * the view. Can be 0 to not look for defaults.
 */
abstract class BaseSeekPreviewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SeekPreviewPresenter.SeekPreviewView, InternalPlayerEventListener,
    VisualComponent, PlayerHolder, Component {

    /**
     * Set only by markReady. onLoadError shows the preview again only after this flag is set and
     * only while the view is GONE.
     */
    private var previewReady = false

    /** View for displaying current seek position. */
    protected val timeText: TextView by bindView(R.id.time_text)

    /** View for displaying seek preview images. */
    protected val imageView: ImageView by bindView(R.id.image_view)

    /** Translation X of seek preview. */
    protected var previewTranslationX = 0.0F

    /** Translation Y of seek preview. */
    protected var previewTranslationY = 0.0F

    /** Is preview showed now or not. */
    protected var previewShown = false

    /** Width of video in pixels. */
    private var videoWidth: Int = 0

    /** Height of video in pixels. */
    private var videoHeight: Int = 0

    /**
     * Current aspect ratio of video.
     *
     * Aspect ratio may change on-the-fly.
     */
    private var aspectRatio: Float = 4.0F / 3.0F

    /** Preview component's logic. */
    protected val presenter: SeekPreviewPresenter by lazy {
        // Lazy, so getDimen runs on first use of presenter, not while the view is being
        // constructed.
        SeekPreviewPresenter(
            thumbHeight = this@BaseSeekPreviewComponent.getDimen(R.dimen.uma_seek_thumb_image_height),
            view = this@BaseSeekPreviewComponent
        )
    }

    /** Player controller come dependency injection. */
    override lateinit var playerController: PlayerController

    // Track uri selection event and video size event
    override val componentEvents = intArrayOf(
        10038,
        10018
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // A payload that is not a Uri is ignored and the previous base url is kept.
            10038 -> {
                data?.get(29)
                    ?.let { it as? Uri }
                    ?.let { presenter.setCurrentUri(it) }
            }
            10018 -> {
                data?.get(14)
                    ?.let { it as? Int }
                    ?.let { videoWidth ->
                        this.videoWidth = videoWidth
                        // The height is read only once a width has arrived as an Int. The width is
                        // kept even when the height is missing, but the layout is resized only
                        // when both arrive.
                        data[15]
                            ?.let { it as? Int }
                            ?.let { videoHeight ->
                                this.videoHeight = videoHeight
                                updateLayoutWidth()
                            }
                    }
            }
        }
    }

    /** Fade in/out animation of preview view. */
    private fun animatePreview(visible: Boolean) {
        val animatedAlpha = if (visible) 1.0F else 0.0F
        val animatedScale = if (visible) 1.0F else 0.5F
        animate()
            .alpha(animatedAlpha)
            .scaleX(animatedScale)
            .scaleY(animatedScale)
            .setListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Each run starts from the opposite end state. Showing always grows from
                    // transparent at half scale, and hiding shrinks from fully opaque at full
                    // scale, whatever the view showed before.
                    alpha = if (!visible) 1.0F else 0.0F
                    scaleX = if (!visible) 1.0F else 0.5F
                    scaleY = if (!visible) 1.0F else 0.5F
                    if (visible) {
                        // VISIBLE is set at the start so the fade-in can be seen. GONE is set only
                        // in onAnimationEnd so the fade-out can play first.
                        visibility = VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!visible) {
                        visibility = GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // On cancel the view jumps straight to the target state, so it is never left
                    // half faded or with the wrong visibility.
                    alpha = animatedAlpha
                    scaleX = animatedScale
                    scaleY = animatedScale
                    visibility = if (visible) VISIBLE else GONE
                }
            })
    }

    /**
     * Update the [LayoutParams.width] value based on current aspect ratio and
     * [height][imageView]/[height][videoHeight].
     */
    protected open fun updateLayoutWidth() {
        // Without layout params the height falls back to 0, which gives a width of 0. The width
        // follows the image view's height: a 1920x1080 video with a 90 px image gives 1.777 * 90 =
        // 160 px.
        val height = imageView?.layoutParams?.height ?: 0
        // Skipping zero sizes avoids dividing by zero and leaves the width unchanged.
        if (videoWidth != 0 && videoHeight != 0) {
            aspectRatio = videoWidth.toFloat() / videoHeight
            layoutParams?.width = (height * aspectRatio).toInt()
        }
    }

    protected fun hidePreview() {
        animatePreview(false)
    }

    protected fun markReady() {
        previewReady = true
    }

    protected fun showPreview() {
        animatePreview(true)
    }

    final override fun onDetachedFromWindow() {
        // Cancels loading and the pending polling callback before detaching. Because the method is
        // final, subclasses cannot skip this.
        presenter.closePreviewSession()
        super.onDetachedFromWindow()
    }

    override fun onLoadError() {
        if (previewReady && visibility == GONE) {
            animatePreview(true)
        }
    }

    /**
     * Sets the period of time between images (ms)
     * and the frequency of calling (ms).
     */
    fun setSeekParams(step: Long, frequency: Long) {
        presenter.setSeekParams(step, frequency)
    }

    companion object {
        /** Default value of the seek thumbnails flag. */
        const val HAS_SEEK_THUMBNAILS_DEFAULT_VALUE = true

        /** Get thumbnails with this frequency (ms) by default. */
        const val DEFAULT_FREQUENCY_THUMBNAIL_PREVIEW = 200L

        /** Get thumbnails with this step (ms) by default. */
        const val DEFAULT_STEP_THUMBNAIL_PREVIEW = 10_000L

        /** Seek preview offset multiplier. */
        @Suppress("MagicNumber")
        const val SEEK_PREVIEW_OFFSET_MULT = 0.01F
    }
}
