/*
 * Turns slides reported by SlideGestureDetector into changes to window brightness and media
 * volume, each shown on its own progress bar. Horizontal slides are only forwarded to
 * slideListener. Vertical slides on the left or right part are first offered to slideListener, and
 * the view changes brightness or volume itself only when that listener returns false. When no
 * slideListener is set, nothing changes at all, but true is still returned. The starting level is
 * read while the detector's matching isHandle flag is still unset, then each slide percent is
 * added to it. When the view detaches, the window brightness is set back to the system brightness.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Window
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.playback.getCurrentVolumeInPercent
import gpm.tnt_premier.featurePlayback.models.playback.getSystemBrightness
import gpm.tnt_premier.featurePlayback.models.playback.setBrightness
import gpm.tnt_premier.featurePlayback.models.playback.setCurrentVolumeInPercent
import kotlinx.android.synthetic.main.view_slide_control.view.*

class SlideControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The 0..255 system brightness scale: used to convert to and from the window's 0..1
         * fraction, and as the brightness bar's maximum.
         */
        private const val MAX_SCREEN_BRIGHTNESS = 255
        /**
         * The lowest brightness fraction a slide can set; reaching it shows the bar as empty.
         */
        private const val MIN_SCREEN_BRIGHTNESS_PERCENT = 0.01f
    }

    var slideListener: SlideGestureDetector.SlideListener? = null
    private val slideGestureDetector: SlideGestureDetector = SlideGestureDetector(this)
    val window: Window

    init {
        // Throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        window = (context as Activity).window
        inflate(context, R.layout.view_slide_control, this)

        slideGestureDetector.setSlideListener(SlideListener())

        // Every touch on this view goes through the detector, which calls the SlideListener below.
        setOnTouchListener(slideGestureDetector.touchListener)

        brightnessContainer.show(false)
        volumeContainer.show(false)

        // The volume bar counts in percent, and the brightness bar in 0..255 steps.
        pbVolume.max = 100
        pbBrightness.max = MAX_SCREEN_BRIGHTNESS
    }

    var touchEventListener: ((event: MotionEvent) -> Unit)?
        get() = slideGestureDetector.touchEventListener
        set(value) {
            slideGestureDetector.touchEventListener = value
        }

    var rectScreenTouchableArea: Rect?
        get() = slideGestureDetector.rectScreenTouchableArea
        set(rect) {
            slideGestureDetector.rectScreenTouchableArea = rect
        }

    var gestureListener: SlideGestureDetector.GestureListener?
        get() = slideGestureDetector.gestureListener
        set(listener) {
            slideGestureDetector.gestureListener = listener
        }

    fun isHandleHorizontalSlide() = slideGestureDetector.isHandleHorizontalSlide

    fun isHandleLeftPartSlide() = slideGestureDetector.isHandleLeftPartSlide

    fun isHandleRightPartSlide() = slideGestureDetector.isHandleRightPartSlide

    // True if any of the detector's three isHandle flags is set.
    fun isHandleSlide() = with(slideGestureDetector) { isHandleLeftPartSlide || isHandleHorizontalSlide || isHandleRightPartSlide }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Scales the system value to 0..1, for example 128 gives about 0.5; if no system value is
        // returned, the window keeps its last brightness.
        context.getSystemBrightness()?.let {
            window.setBrightness(it.toFloat() / MAX_SCREEN_BRIGHTNESS)
        }
    }

    private inner class SlideListener : SlideGestureDetector.SlideListener {

        private var currentBrightness: Float = 0f
        private var currentVolumeInPercent: Int = 0
        private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        override fun onHorizontalSlide(percent: Float): Boolean {
            return slideListener?.onHorizontalSlide(percent) ?: false
        }

        override fun onHorizontalSlideEnd() {
            slideListener?.onHorizontalSlideEnd()
        }

        override fun onLeftPartVerticalSlide(percent: Float): Boolean {
            slideListener?.let {
                if (!it.onLeftPartVerticalSlide(percent)) {
                    if (!slideGestureDetector.isHandleLeftPartSlide) {
                        // Read only at the start of a slide, so each later event adds to the level
                        // captured at its start rather than to the previous event's result.
                        currentBrightness = window.attributes.screenBrightness

                        // A value above 1 is treated as being on the 0..255 scale and divided
                        // down.
                        if (currentBrightness > 1) {
                            currentBrightness /= MAX_SCREEN_BRIGHTNESS
                        }

                        // A negative value means the window does not override brightness, so the
                        // system level is used as the start instead.
                        if (currentBrightness < 0) {
                            context.getSystemBrightness()?.let {
                                currentBrightness = it.toFloat() / MAX_SCREEN_BRIGHTNESS
                            }
                        }
                    }

                    // Example: a start of 0.4 with percent 0.3 gives 0.7; percent -0.5 gives -0.1,
                    // which is raised to 0.01.
                    var resultPercent = percent + currentBrightness

                    if (resultPercent < MIN_SCREEN_BRIGHTNESS_PERCENT) {
                        resultPercent = MIN_SCREEN_BRIGHTNESS_PERCENT
                    } else if (resultPercent > 1) {
                        resultPercent = 1f
                    }

                    window.setBrightness(resultPercent)

                    brightnessContainer.show(true)
                    // At the floor, 0.01 × 255 would show progress 2, so the bar is set to 0
                    // instead.
                    val setVisibilityGoneInvisible = resultPercent == MIN_SCREEN_BRIGHTNESS_PERCENT
                    val setCurrentBrightnessInCaseOfMin = if (setVisibilityGoneInvisible) 0f else resultPercent
                    pbBrightness.progress = (setCurrentBrightnessInCaseOfMin * MAX_SCREEN_BRIGHTNESS).toInt()
                }
            }

            return true
        }

        override fun onLeftPartVerticalSlideEnd() {
            slideListener?.onLeftPartVerticalSlideEnd()

            // Cleared so that the next slide starts from a fresh reading.
            currentBrightness = 0f
            brightnessContainer.show(false)
        }

        override fun onRightPartVerticalSlide(percent: Float): Boolean {
            slideListener?.let {
                if (!it.onRightPartVerticalSlide(percent)) {
                    if (!slideGestureDetector.isHandleRightPartSlide) {
                        // Captured once per slide, while the detector's flag is still unset.
                        currentVolumeInPercent = audioManager.getCurrentVolumeInPercent()
                    }

                    // Example: starting at 40% with percent 0.25 gives 65; percent -0.6 gives -20,
                    // which is clamped to 0.
                    var resultPercent = currentVolumeInPercent + (percent * 100).toInt()
                    if (resultPercent < 0) {
                        resultPercent = 0
                    }
                    if (resultPercent > 100) {
                        resultPercent = 100
                    }

                    audioManager.setCurrentVolumeInPercent(resultPercent)

                    volumeContainer.show(true)
                    pbVolume.progress = resultPercent
                }
            }

            return true
        }

        override fun onRightPartVerticalSlideEnd() {
            slideListener?.onRightPartVerticalSlideEnd()

            // Cleared so that the next slide reads the current volume again.
            currentVolumeInPercent = 0
            volumeContainer.show(false)
        }
    }
}
