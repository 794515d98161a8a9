/*
 * Full-size overlay that turns touches into player notifications: a gesture detector fed by the
 * touch listener reports single taps, double taps and scrolls, with the touch's x coordinate, to
 * the component event manager. On fullscreen events it stores the status bar height, so scrolls
 * that begin inside that strip are dropped.
 */
package tech.galvatix.player.components.controlpanel

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class GestureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    componentEventManager: ComponentEventManager? = null,
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener {

    /**
     * Pixel height of the top strip where scrolls are ignored; it is 0 outside fullscreen, so no
     * scroll is filtered there.
     */
    private var statusBarHeight = 0

    // fullscreen entered / left
    override val playerEvents = intArrayOf(
        27,
        28
    )

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returning true on down lets the detector go on to recognise taps and scrolls in the same
        // gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Flings are consumed without a notification.
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // key 14 carries the x coordinate of the tap
            componentEventManager?.notify(10012, EventBundle().apply { put(14, e.x) })
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            componentEventManager?.notify(10011, EventBundle().apply { put(14, e.x) })
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            e1?.let {
                // ignore scrolls starting under the status bar
                if (it.y > statusBarHeight) {
                    val bundle = EventBundle()
                    bundle.put(13, distanceY)
                    // e2 may be null, in which case a null x is passed to put.
                    bundle.put(14, e2?.x)
                    componentEventManager?.notify(10025, bundle)
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    init {
        val gestureDetector = GestureDetectorCompat(context, gestureListener)
        // The detector's result is the listener's return value, deciding whether the touch is
        // consumed.
        setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            27 -> {
                // Reads the platform status bar dimension; if that resource is not found the
                // filter stays at 0.
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                statusBarHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            }
            28 -> statusBarHeight = 0
        }
    }
}
