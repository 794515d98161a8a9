/*
 * Turns touches on a full-screen overlay into component events for single taps, double taps,
 * vertical scrolls and pinch direction. Each touch goes to the gesture detector first and reaches
 * the scale detector only when that detector reports it unhandled. `onEvent` sets the shared
 * state: `gesturesBlocked` and `statusBarHeight`. The scroll handler reads that state to decide
 * whether a scroll is reported.
 */
package tech.galvatix.player.internal.feature.gestures

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

@SuppressLint("ClickableViewAccessibility")
internal class GestureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_OFFSET,
    componentEventManager: ComponentEventManager? = null,
) :
    FrameLayout(context, attrs, defStyle), VisualComponent, PlayerEventListener,
    InternalPlayerEventListener {

    /**
     * Events 29, 30 and 31 recompute the status bar height in `onEvent`, and event 43 blocks
     * gestures.
     */
    override val playerEvents: IntArray = intArrayOf(29, 30, 31, 43)

    /**
     * In `onEvent`, 10072 and 10022 set the block and 10040 and 10049 clear it.
     */
    override val componentEvents: IntArray = intArrayOf(10072, 10040, 10022, 10049)

    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * Only scroll notifications check this flag, so taps, double taps and pinches are still
     * reported while it is set.
     */
    private var gesturesBlocked = false
    /**
     * Stays 0 until event 29, 30 or 31 arrives, so until then only the 20 px margin is ignored.
     */
    private var statusBarHeight = 0

    // События, после которых пересчитывается высота статус бара
    private val statusBarEvents = intArrayOf(29, 30, 31)

    init {
        val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            var startScale = 0f

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The span at the start of the gesture is kept, so onScaleEnd compares the whole
                // gesture, not the last step.
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                val endScale = detector.currentSpan
                // Equal spans notify nothing; e.g. a start span of 300 and an end span of 200 send
                // 100121, and the reverse sends 100120.
                if (startScale > endScale) {
                    componentEventManager?.notify(100121)
                } else if (startScale < endScale) {
                    componentEventManager?.notify(100120)
                }
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                startScale = detector.currentSpan
                return true
            }
        }

        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(event: MotionEvent): Boolean = true

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, x: Float, y: Float): Boolean = true

            // The tap's x coordinate goes under key 18, the same key the single tap uses.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                componentEventManager?.notify(
                    10012,
                    EventBundle().apply {
                        put(18, e.x)
                    },
                )
                return true
            }

            // GestureDetector confirms a single tap only after the double-tap timeout, so a double
            // tap never also yields this event.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                componentEventManager?.notify(
                    10011,
                    EventBundle().apply {
                        put(18, e.x)
                    },
                )
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                x: Float,
                distanceY: Float,
            ): Boolean {
                // Returning true marks the move as handled, so the touch listener does not pass it
                // on to the scale detector.
                if (gesturesBlocked) {
                    return true
                }
                // With a 63 px status bar, a scroll starting at y = 80 is dropped (80 ≤ 83) and
                // one starting at y = 90 is reported. A missing first event counts as y = 0 and is
                // dropped.
                if ((e1?.y ?: 0f) > statusBarHeight + TOP_MARGIN_IGNORE) {
                    componentEventManager?.notify(
                        10024,
                        EventBundle().apply {
                            // GestureDetector gives distanceY as previous minus current position,
                            // so it is positive when the finger moves up.
                            put(17, distanceY)
                            put(18, e2.x)
                        },
                    )
                }
                return super.onScroll(e1, e2, x, distanceY)
            }
        }

        val gestureDetector = GestureDetectorCompat(context, gestureListener)
        val scaleDetector = ScaleGestureDetector(context, scaleListener)
        setOnTouchListener { view: View, motionEvent: MotionEvent ->
            view.performClick()
            // Because `onDown` returns true, ACTION_DOWN always counts as handled here and never
            // reaches the scale detector.
            if (gestureDetector.onTouchEvent(motionEvent)) {
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener scaleDetector.onTouchEvent(motionEvent)
            }
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        // The height is read from the platform dimension resource and falls back to 0 when the
        // identifier is not found.
        if (statusBarEvents.contains(event)) {
            val resourceId: Int =
                resources.getIdentifier(STATUS_BAR_RESOURCE_NAME, RESOURCE_TYPE, ANDROID)
            statusBarHeight = if (resourceId > DEFAULT_OFFSET) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                DEFAULT_OFFSET
            }
        }
        // Events listed in neither branch leave the block flag unchanged.
        when (event) {

            43,
            10022,
            10072,
            -> gesturesBlocked = true

            10040,
            10049,
            -> gesturesBlocked = false

            else -> {}
        }
    }

    companion object {
        private const val DEFAULT_OFFSET = 0

        // Необходимо игнорировать свайп по статус бару и отступу под ним.
        const val TOP_MARGIN_IGNORE = 20

        // Параметры ресурса, отвечающего за высоту статус бара
        private const val STATUS_BAR_RESOURCE_NAME = "status_bar_height"
        private const val RESOURCE_TYPE = "dimen"
        private const val ANDROID = "android"
    }
}
