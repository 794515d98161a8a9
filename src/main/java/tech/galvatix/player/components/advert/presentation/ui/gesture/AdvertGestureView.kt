/*
 * Detects gestures on the player area and forwards vertical scroll distances and confirmed single
 * taps to listener. A GestureDetectorCompat, fed by the view's touch listener, drives the
 * callbacks. In fullscreen, scrolls that start within the status bar's height from the top are not
 * forwarded.
 */
package tech.galvatix.player.components.advert.presentation.ui.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat

internal class AdvertGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: AdvertGestureListener? = null
    private var statusBarHeight = 0
    var isFullscreen: Boolean = false
        set(value) {
            // Looks up the platform status bar height. getIdentifier returns 0 when the resource
            // is absent, and the guard then stays at 0.
            statusBarHeight = if (value) {
                val resourceId = resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            } else {
                0
            }
            field = value
        }
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returning true for the down event makes the touch listener consume the gesture, so the
        // later move and up events reach the detector.
        override fun onDown(event: MotionEvent): Boolean = true

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean = true

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // e1 is the first down event of the scroll. Outside fullscreen statusBarHeight is 0,
            // so any scroll passes. Horizontal scrolls are forwarded as well, carrying only their
            // distanceY.
            if (e1 != null && e1.y > statusBarHeight) {
                listener?.onVerticalScroll(distanceY, e2?.x)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTap()
            return true
        }
    }

    init {
        val detector = GestureDetectorCompat(
            context,
            gestureListener
        )
        setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
