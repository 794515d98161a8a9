/*
 * Turns touches on a view into vertical slides on its left or right half and horizontal slides,
 * and reports each one to a SlideListener as a fraction of the view's size. Callers attach
 * touchListener to the view. It hands each event to an optional raw callback, then to a
 * GestureDetector, which calls back into this class's onScroll and double-tap overrides. The three
 * isHandle flags record which slide the listener accepted and block other slide kinds for the rest
 * of that gesture. When the finger lifts or the gesture is cancelled, the matching end callback
 * runs and the flags are cleared.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.sqrt

class SlideGestureDetector(
    private val view: View
) : GestureDetector.SimpleOnGestureListener() {

    private var lastDoubleTapEventTime: Long? = null
    var isHandleRightPartSlide: Boolean = false
        private set
    var isHandleHorizontalSlide: Boolean = false
        private set
    var isHandleLeftPartSlide: Boolean = false
        private set

    private val gestureDetector = GestureDetector(view.context, this)

    var slideListener: SlideListener? = null
    var touchEventListener: ((MotionEvent) -> Unit)? = null
    var gestureListener: GestureListener? = null
    var rectScreenTouchableArea: Rect? = null

    fun reset() {
        isHandleRightPartSlide = false
        isHandleHorizontalSlide = false
        isHandleLeftPartSlide = false
    }

    // Forwards touches to the gesture detector and finishes active slides when the finger is lifted
    // or the gesture is cancelled
    val touchListener = View.OnTouchListener { _, event ->
        touchEventListener?.invoke(event)
        // The end callbacks run before reset, while the flags still show which slide was active.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (isHandleHorizontalSlide) slideListener?.onHorizontalSlideEnd()
            if (isHandleLeftPartSlide) slideListener?.onLeftPartVerticalSlideEnd()
            if (isHandleRightPartSlide) slideListener?.onRightPartVerticalSlideEnd()
            reset()
        }
        // The detector's result becomes the touch listener's return value.
        gestureDetector.onTouchEvent(event)
    }

    override fun onDoubleTap(ev: MotionEvent): Boolean {
        // Without a gesture listener this falls back to the default double-tap handling.
        return gestureListener?.onDoubleTap(ev) ?: super.onDoubleTap(ev)
    }

    override fun onDoubleTapEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            lastDoubleTapEventTime = ev.eventTime
        }
        return super.onDoubleTapEvent(ev)
    }

    private companion object {
        const val MAX_TIME_CALL_ON_SCROLL = 50
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

        if (e1 != null && e2 != null) {

            // Once a horizontal slide has been accepted, vertical movement is ignored until reset.
            if (Math.abs(distanceY) > Math.abs(distanceX) && !isHandleHorizontalSlide) {

                val firstTouchX = e1.x
                val firstTouchY = e1.y
                val newTouchY = e2.y

                // The halves split at integer width / 2, and a first touch exactly on that x
                // matches neither branch.
                if (firstTouchX > view.width / 2 && !isHandleLeftPartSlide) {

                    // Reports the total travel from the first touch over the view height, positive
                    // when moving up: from y=800 to y=500 on a 1500 px view gives 0.2. The
                    // returned Boolean decides whether the right half keeps the gesture.
                    isHandleRightPartSlide = slideListener?.onRightPartVerticalSlide((firstTouchY - newTouchY) / view.height)
                        ?: false

                } else if (e1.x < view.width / 2 && !isHandleRightPartSlide) {

                    isHandleLeftPartSlide = slideListener?.onLeftPartVerticalSlide((firstTouchY - newTouchY) / view.height)
                        ?: false

                }

            } else if (Math.abs(distanceX) > Math.abs(distanceY) && !isHandleLeftPartSlide && !isHandleRightPartSlide) {

                // Fast horizontal swipes are accelerated by the square root of their speed factor
                val k: Double
                // k compares the per-event step with 50 px. A 200 px step gives k=4 and a
                // correction of 2, while steps under 50 px keep a correction of 1.
                k = (Math.abs(distanceX) / 50).toDouble()

                val correction = if (k < 1) 1.0 else sqrt(k)

                // Unlike the vertical case, this reports only the step since the last scroll,
                // scaled by the correction: 200 px on a 1000 px wide view gives 2 * 200 / 1000 =
                // 0.4.
                isHandleHorizontalSlide = (slideListener?.onHorizontalSlide(correction.toFloat() * distanceX / view.width)
                    ?: false)

            }

        }

        return super.onScroll(e1, e2, distanceX, distanceY)

    }

    /**
     * Returning true from a slide method makes that slide the active one, so its End callback
     * fires on lift.
     */
    interface SlideListener {

        fun onRightPartVerticalSlide(percent: Float): Boolean
        fun onLeftPartVerticalSlide(percent: Float): Boolean
        fun onRightPartVerticalSlideEnd()
        fun onLeftPartVerticalSlideEnd()
        fun onHorizontalSlide(percent: Float): Boolean
        fun onHorizontalSlideEnd()

    }

    interface GestureListener {

        fun onDoubleTap(event: MotionEvent): Boolean

    }

}
