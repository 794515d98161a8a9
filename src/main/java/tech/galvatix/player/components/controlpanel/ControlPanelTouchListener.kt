/*
 * Forwards touch down and up actions to a callback and also reports a single click when the finger
 * lifts less than 200 ms after going down.
 */
package tech.galvatix.player.components.controlpanel

import android.view.MotionEvent
import android.view.View

internal class ControlPanelTouchListener(private val touchListener: TouchCallback) : View.OnTouchListener {
    private var touchTime = 0L

    @Suppress("ReturnCount")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        // A missing event is still consumed.
        if (action == null) {
            return true
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchListener.onActionDown()
                touchTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                touchListener.onActionUp()
                val currentTimeMillis = System.currentTimeMillis()
                // Example: down at 1000 ms, up at 1150 ms gives 150 < 200, so onSingleClick
                // follows onActionUp; an up at 1200 ms gives no click.
                if (currentTimeMillis - touchTime < CLICK_VALIDATION_TIME_MS) {
                    touchListener.onSingleClick()
                }
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of the gesture.
        return true
    }

    interface TouchCallback {
        fun onActionDown()
        fun onActionUp()
        fun onSingleClick()
    }

    companion object {
        const val CLICK_VALIDATION_TIME_MS = 200L
    }
}
