/*
 * Shows a thumbnail with a time label over the seek bar while the user drags it, as a view driven
 * by numeric player and component event codes. onEvent moves the view along the measured seek bar
 * and passes the target position to the presenter. The presenter's bitmaps come back through
 * onImageFetched, which shows the view. The release event closes the presenter session, seeks the
 * player and hides the view, and screen mode changes clear the cached seek bar bounds so the next
 * preview event measures them again.
 */
package tech.galvatix.player.components.seekthumbnails

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.Date
import kotlin.jvm.JvmOverloads
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.TimeFormat
import tech.galvatix.player.common.utils.getDimen
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

@Suppress("MagicNumber")
class SeekPreviewComponent
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val componentEventManager: ComponentEventManager? = null
) : BaseSeekPreviewComponent(context, attrs, defStyleAttr), PlayerEventListener, VisualComponent {
    // Remembers the last layout mode so that a video size change reapplies the same dimensions.
    private var isFullscreen = false
    override val playerEvents: IntArray = intArrayOf(
        27,
        28,
        10018,
        4
    )
    // Adds two codes to the base list: 10021 moves the preview and 10036 ends it and seeks, both
    // handled in onEvent below.
    override val componentEvents: IntArray = super.componentEvents + intArrayOf(
        10021,
        10036
    )

    init {
        inflate(context, R.layout.uma_seek_thumb, this)
        orientation = VERTICAL
        // Starts hidden; the first image fetched in a session makes it visible.
        visibility = GONE
    }

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() {
            // The width equals the image width, so the clamping in onEvent keeps the whole image
            // within the seek bar; the height changes later with the screen mode.
            val imageWidth = getDimen(R.dimen.uma_seek_thumb_image_width)
            val componentHeight = getDimen(R.dimen.uma_seek_thumb_component_height)
            return FrameLayout.LayoutParams(imageWidth, componentHeight).apply {
                gravity = Gravity.BOTTOM
                bottomMargin = getDimen(R.dimen.uma_seek_thumb_margin_bottom)
            }
        }

    override fun onEvent(eventType: Int, data: EventBundle?) {
        when (eventType) {
            27 -> updateForFullscreen()
            28 -> updateForUsualScreen()
            10018 -> {
                // The base class handles the new size first, then the current mode is reapplied,
                // which also clears the seek bar bounds.
                super.onVideoSizeChanged(data)
                if (isFullscreen) updateForFullscreen() else updateForUsualScreen()
            }
            10021 -> {
                // Skips the event when the payload has no Int under key 21. The value is a
                // percentage, so a duration of 600000 at 25 gives position 150000.
                val seekPercent = data?.get(21) as? Int ?: return
                isPreviewSessionOpen = true
                val position = playerController.duration * seekPercent / 100
                timeText?.text = TimeFormat.forLength(position).format(Date(position))
                // Centres the view on the seek point and clamps it inside the bar: with bounds 100
                // and 1100 and width 200, 50 gives 500, 0 gives 0 clamped to 100, and 100 gives
                // 1000 clamped to 900.
                val seek = ((seekBarEnd - seekBarStart) * seekPercent / 100)
                val newX = (seekBarStart + (seek - width / 2)).toFloat()
                    .let {
                        when {
                            it < seekBarStart -> seekBarStart.toFloat()
                            (width + it) > seekBarEnd -> (seekBarEnd - width).toFloat()
                            else -> it
                        }
                    }
                x = newX
                // Bounds are zero after each mode change; they are measured in window coordinates
                // only after x is set, so they apply from the next event.
                if (seekBarStart == 0 && seekBarEnd == 0) {
                    val seekBar = (parent as? ViewGroup)?.findViewById<View>(R.id.uma_seek_bar)
                    if (seekBar != null) {
                        val location = IntArray(2)
                        seekBar.getLocationInWindow(location)
                        seekBarStart = location[0]
                        seekBarEnd = seekBar.width + seekBarStart
                    }
                }
                presenter.previewPositionChanged(position)
            }
            4 -> hasFirstSuccessThumb = false
            10036 -> {
                val progress = data?.get(21) as? Int ?: return
                // Resetting these flags lets the next drag send the start notification again and
                // makes onImageFetched drop images that are still in flight.
                startPreviewSent = false
                isPreviewSessionOpen = false
                presenter.closePreviewSession()
                componentEventManager?.notify(120002)
                // Seeks to the same percentage of the duration that the preview used.
                playerController.seek(playerController.duration * progress / 100)
                if (visibility == VISIBLE) {
                    hide()
                }
            }
            else -> super.onEvent(eventType, data)
        }
    }

    override fun onImageFetched(image: Bitmap) {
        // Drops images that arrive after the session was closed.
        if (isPreviewSessionOpen.not()) return
        hasFirstSuccessThumb = true
        imageView?.setImageBitmap(image)
        // The start notification goes out once per session, on its first image.
        if (startPreviewSent.not()) {
            startPreviewSent = true
            componentEventManager?.notify(120001)
        }
        if (visibility == GONE) show()
    }

    private fun updateForFullscreen() {
        isFullscreen = true
        // Zeroed bounds make the next preview event measure the seek bar again at its new size;
        // the new thumbHeight changes the height in later thumbnail URLs.
        seekBarEnd = 0
        seekBarStart = seekBarEnd
        val height = getDimen(R.dimen.uma_seek_thumb_image_height_fullscreen)
        val textSize = resources.getDimension(R.dimen.uma_seek_thumb_text_size_fullscreen)
        presenter.thumbHeight = height
        layoutParams.height = getDimen(R.dimen.uma_seek_thumb_component_height_fullscreen)
        imageView?.layoutParams?.height = height
        timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun updateForUsualScreen() {
        isFullscreen = false
        seekBarEnd = 0
        seekBarStart = seekBarEnd
        val height = getDimen(R.dimen.uma_seek_thumb_image_height)
        val textSize = resources.getDimension(R.dimen.uma_seek_thumb_text_size)
        presenter.thumbHeight = height
        layoutParams.height = getDimen(R.dimen.uma_seek_thumb_component_height)
        imageView?.layoutParams?.height = height
        timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
