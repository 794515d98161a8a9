/*
 * Shows a thumbnail preview with a time label while seeking, and leaves image loading and timing
 * to a lazily created SeekPreviewPresenter that calls back through SeekPreviewView. Event 10038
 * gives the presenter a new Uri from bundle key 25. Event 10018 sets the view width from the
 * thumbnail aspect ratio in keys 8 and 9. show and hide animate alpha and scale, and the listener
 * sets visibility at the start or end of the animation, so the view becomes GONE only after it
 * fades out. Detaching from the window closes the presenter's preview session.
 */
package tech.galvatix.player.components.seekthumbnails

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.AnimatorListener
import tech.galvatix.player.common.utils.extension.lazy.bindView
import tech.galvatix.player.common.utils.getDimen
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Seek preview component showing thumbnails while seeking.
 * Uri to the thumbnails is provided with the [tech.galvatix.player.pub.statistic.EventBundle] of event 10038.
 */
abstract class BaseSeekPreviewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SeekPreviewPresenter.SeekPreviewView, InternalPlayerEventListener,
    VisualComponent, PlayerHolder, Component {

    companion object {
        const val DEFAULT_STEP_THUMBNAIL_PREVIEW = 10000L
        const val DEFAULT_FREQUENCY_THUMBNAIL_PREVIEW = 200L
        const val HAS_SEEK_THUMBNAILS_DEFAULT_VALUE = true
    }

    override lateinit var playerController: IPlayerController
    override val componentEvents: IntArray = intArrayOf(10038, 10018)
    var startPreviewSent = false
    val timeText by bindView<TextView>(R.id.time_text)
    val imageView by bindView<ImageView>(R.id.image_view)
    val presenter by lazy {
        SeekPreviewPresenter(
            imageHeight = getDimen(R.dimen.uma_seek_thumb_image_height),
            seekPreviewView = this
        )
    }
    var isPreviewSessionOpen = false
    var hasFirstSuccessThumb = false

    var seekBarStart = 0
    var seekBarEnd = 0
    /**
     * Width over height of the latest thumbnail. It stays 4:3 until event 10018 supplies a size.
     */
    private var aspectRatio = 4f / 3

    override fun onDetachedFromWindow() {
        presenter.closePreviewSession()
        super.onDetachedFromWindow()
    }

    override fun onEvent(event: Int, data: EventBundle?) = when (event) {
        10038 -> {
            val tag = data?.get(25)
            (tag as? Uri)?.let { uri -> presenter.setCurrentUri(uri) }
            Unit
        }
        10018 -> onVideoSizeChanged(data)
        else -> Unit
    }

    override fun onLoadError() {
        // A failed load clears the image. If hasFirstSuccessThumb is set and the view is GONE, the
        // view is shown again.
        imageView?.setImageResource(0)

        if (hasFirstSuccessThumb && visibility == View.GONE) {
            show()
        }
    }

    fun onVideoSizeChanged(data: EventBundle?) {

        // If either size is missing or is not an Int, the method returns without change and keeps
        // the previous ratio. For example, 1280 by 720 with a 90 px image height gives a ratio of
        // about 1.78 and a width of 160.
        val thumbWidth = data?.get(8) as? Int ?: return
        val thumbHeight = data[9] as? Int ?: return
        val imageHeight = imageView?.layoutParams?.height ?: 0

        aspectRatio = thumbWidth / thumbHeight.toFloat()
        layoutParams?.width = (imageHeight * aspectRatio).toInt()
    }

    fun setSeekParams(step: Long, frequency: Long) {
        presenter.setSeekParams(step, frequency)
    }

    fun hide() = showOrHide(false)

    fun show() = showOrHide(true)

    fun showOrHide(isShow: Boolean) {
        val newAlpha = if (isShow) 1f else 0f
        val newScale = if (isShow) 1f else 0.5f
        animate()
            .alpha(newAlpha)
            .scaleX(newScale)
            .scaleY(newScale)
            .setListener(object : AnimatorListener {
                // The view jumps to the starting pose before animating, so a show grows from half
                // size and zero alpha even if the view was already visible.
                override fun onAnimationStart(animation: Animator?) {
                    alpha = if (isShow) 0f else 1f
                    scaleX = if (isShow) 0.5f else 1f
                    scaleY = if (isShow) 0.5f else 1f
                    if (isShow) {
                        visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (!isShow) {
                        visibility = View.GONE
                    }
                }

                // On cancel the view jumps to this call's target alpha, scale and visibility, so
                // it is not left partway through the animation.
                override fun onAnimationCancel(animation: Animator?) {
                    alpha = newAlpha
                    scaleX = newScale
                    scaleY = newScale
                    visibility = if (isShow) View.VISIBLE else View.GONE
                }
            })
    }

}
