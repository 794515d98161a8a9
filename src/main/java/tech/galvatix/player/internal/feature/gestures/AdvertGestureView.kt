package tech.galvatix.player.internal.feature.gestures

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat

/**
 * View обрабатывающая жесты во время проигрывания рекламы
 */
@SuppressLint("ClickableViewAccessibility")
internal class AdvertGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_OFFSET,

) : FrameLayout(context, attrs, defStyle) {

    /**
     * listener для передачи событий жестов
     */
    var listener: AdvertGestureListener? = null

    /**
     * признак полноэкранного режима
     */
    var isFullscreen: Boolean = false
        set(value) {
            field = value
            updateStatusBarHeight()
        }

    /**
     * признак полноэкранного режима в landscape
     */
    var isFullscreenLandscape: Boolean = false
        set(value) {
            field = value
            updateStatusBarHeight()
        }

    /**
     * признак полноэкранного режима на tablet
     */
    var isFullscreenTable: Boolean = false
        set(value) {
            field = value
            updateStatusBarHeight()
        }

    /**
     * признак полноэкранного режима в landscape на tablet
     */
    var isFullscreenLandscapeTable: Boolean = false
        set(value) {
            field = value
            updateStatusBarHeight()
        }

    private var statusBarHeight: Int = DEFAULT_OFFSET

    /**
     * Each of the four flags recomputes the shared offset from all of them: it resets to 0 only
     * when no flag is true.
     */
    private fun updateStatusBarHeight() {
        statusBarHeight = if (isFullscreen || isFullscreenLandscape || isFullscreenTable || isFullscreenLandscapeTable) getStatusBarHeight() else DEFAULT_OFFSET
    }

    private fun getStatusBarHeight(): Int {
        val resourceId: Int =
            resources.getIdentifier(STATUS_BAR_RESOURCE_NAME, RESOURCE_TYPE, ANDROID)
        // getIdentifier returns 0 when the resource is not found, so the offset falls back to 0.
        return if (resourceId > DEFAULT_OFFSET) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DEFAULT_OFFSET
        }
    }

    init {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the touch listener consuming the whole sequence;
            // otherwise later moves and taps would not arrive.
            override fun onDown(event: MotionEvent): Boolean = true

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, x: Float, y: Float): Boolean = true

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                x: Float,
                distanceY: Float,
            ): Boolean {
                // A missing start event counts as y = 0 and is never reported. With a 63 px status
                // bar, scrolls starting at y ≤ 83 are ignored.
                if (e1?.y ?: 0f > statusBarHeight + TOP_MARGIN_IGNORE) {
                    listener?.onVerticalScroll(distanceY, e2.x)
                }
                return super.onScroll(e1, e2, x, distanceY)
            }

            // Fires only after the double-tap timeout passes without a second tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener?.onSingleTap()
                return true
            }
        }

        val gestureDetector = GestureDetectorCompat(context, gestureListener)
        setOnTouchListener { view: View, motionEvent: MotionEvent ->
            view.performClick()
            gestureDetector.onTouchEvent(motionEvent)
        }
    }

    private companion object {
        const val DEFAULT_OFFSET = 0

        // Необходимо игнорировать свайп по статус бару и отступу под ним.
        const val TOP_MARGIN_IGNORE = 20

        // Параметры ресурса, отвечающего за высоту статус бара
        const val STATUS_BAR_RESOURCE_NAME = "status_bar_height"
        const val RESOURCE_TYPE = "dimen"
        const val ANDROID = "android"
    }
}
