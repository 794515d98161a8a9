/*
 * Drives the TV seek thumbnail from preview events. An open event records the track bounds and
 * notifies other components. Position events move the view along the track and ask the presenter
 * for the frame at that time. A close event ends the presenter session and hides the view. The
 * view starts hidden and is shown only once a fetched image arrives while previewShown is set, so
 * that flag gates both movement and the reveal.
 */
package tech.galvatix.player.leanback.internal.feature.thumbnails

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.feature.thumbnails.BaseSeekPreviewComponent
import tech.galvatix.player.leanback.internal.core.TvTimeFormatter
import tech.galvatix.player.pub.statistic.EventBundle

@SuppressLint("ViewConstructor")
internal open class BaseTvSeekPreviewComponent @JvmOverloads constructor(
    val componentEventManager: ComponentEventManager,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSeekPreviewComponent(context, attrs, defStyleAttr), InternalPlayerEventListener {

    protected val timeFormatter by lazy { TvTimeFormatter() }

    /**
     * Adds the three preview events handled in onEvent to whatever the parent already subscribes
     * to, so the parent still receives its own events.
     */
    override val componentEvents: IntArray = intArrayOf(
        11004, 11005, 11006
    ) + super.componentEvents

    init {
        id = R.id.uma_seek_preview_component
        orientation = LinearLayout.VERTICAL
        isVisible = false
    }

    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        val seekThumbWidth = getDimen(R.dimen.uma_seek_thumb_image_width)
        val seekThumbHeight = getDimen(R.dimen.uma_seek_thumb_component_height)
        return FrameLayout.LayoutParams(seekThumbWidth, seekThumbHeight, Gravity.BOTTOM)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // preview opened
            11004 -> {
                // Set first, so later position events and image callbacks know the preview is
                // open.
                previewShown = true
                componentEventManager.notify(10035)
                (data?.get(11001) as? Int)?.let { xPos ->
                    previewTranslationX = xPos.toFloat()
                }
                (data?.get(11002) as? Int)?.let { yPos ->
                    previewTranslationY = yPos.toFloat()
                }
            }

            // preview closed
            11005 -> {
                previewShown = false
                presenter.closePreviewSession()
                componentEventManager.notify(10036)
                hidePreview()
            }

            // preview position changed
            11006 -> {
                (data?.get(11001) as? Int)?.let { xPosition -> previewTranslationX = xPosition.toFloat() }
                (data?.get(11002) as? Int)?.let { yPosition -> previewTranslationY = yPosition.toFloat() }
                // 25 holds the playback position
                (data?.get(25) as? Long)?.let { playbackPosition ->
                    if (previewShown) {
                        updateTimeText(playbackPosition)
                        // Maps the playback fraction onto the span between previewTranslationY
                        // (left edge) and previewTranslationX (right edge), then centres the view
                        // on that point and clamps it inside the span. For example, position 30000
                        // of 60000 with edges 100 and 1100 and width 200 gives 500 - 100 + 100 =
                        // 500, while position 0 gives 0, which is clamped to 100.
                        val movementPx =
                            playbackPosition * 100 / playerController.duration.toFloat() * (previewTranslationX - previewTranslationY) / 100
                        var finalMovementPx = movementPx - width / 2 + previewTranslationY

                        if (finalMovementPx < previewTranslationY) {
                            finalMovementPx = previewTranslationY.toFloat()
                        } else if (finalMovementPx + width > previewTranslationX) {
                            finalMovementPx = (previewTranslationX - width).toFloat()
                        }

                        x = finalMovementPx
                        presenter.previewPositionChanged(playbackPosition)
                    }
                }
            }

            else -> super.onEvent(event, data)
        }
    }

    /**
     * Shows "current / total" using timeFormatter; subclasses override this to change the text.
     */
    protected open fun updateTimeText(playbackPosition: Long) {
        val currentTime = timeFormatter.getFormattedTime(playbackPosition)
        val totalTime = timeFormatter.getFormattedTime(playerController.duration)
        val formattedTime = "$currentTime / $totalTime"
        timeText?.text = formattedTime
    }

    override fun onLoadError() {
        imageView?.setImageResource(0)
        super.onLoadError()
    }

    override fun onImageFetched(image: Bitmap) {
        imageView?.setImageBitmap(image)
        // Only the first image after opening reveals the view. Later images just replace the
        // bitmap, and images that arrive after close are set but stay hidden.
        if (visibility == View.GONE && previewShown) {
            markReady()
            showPreview()
        }
    }
}
