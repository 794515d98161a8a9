/*
 * A FrameLayout that, on the first MOVE seen while intercepting, sends its children a cancel copy
 * of that event and takes the gesture. Because onTouchEvent returns true, every touch stops here.
 */
package valvovia

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

internal class ScrollStopperOverlay(ctx: Context) : FrameLayout(ctx) {
    init {
        tag = "GlobalScrollStopperOverlay"
        isClickable = true
        isFocusable = true
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            // The copy is changed rather than the original, then recycled after dispatch.
            val cancelEvent = MotionEvent.obtain(e).apply { action = MotionEvent.ACTION_CANCEL }
            dispatchTouchEvent(cancelEvent)
            cancelEvent.recycle()
            true
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
