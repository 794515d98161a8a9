/*
 * Builds a coroutine body that keeps measuring the player fragment's visible view rectangle and
 * passes a fullscreen flag to the object from q(), until the coroutine is cancelled. The first
 * report happens at once.
 */
package valvovia

import android.graphics.Rect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

object PlayerVisibilityTracker {
    // Every 5 seconds reports whether the player's visible area covers at least 90% of the screen.
    fun trackPlayerVisibility(fragment: ValvoroTVPlayerFragment): suspend CoroutineScope.() -> Unit = {
        while (isActive) {
            val rect = Rect()
            val view = fragment.view
            if (view != null && !view.getGlobalVisibleRect(rect)) {
                rect.setEmpty()
            }
            val top = rect.top
            // A negative top or left is measured from zero, so top -100 with bottom 500 gives a
            // height of 500. A null or hidden view leaves every edge at 0, which gives an area of
            // 0.
            val visibleHeight = if (top >= 0) rect.bottom - top else rect.bottom
            val left = rect.left
            val visibleArea = (if (left >= 0) rect.right - left else rect.right) * visibleHeight
            val resolution = fragment.u
            val screenWidth = resolution?.widthPixels ?: 0
            val resolution1 = fragment.u
            // Example: a visible area of 1080x1728 over u's 1080x1920 gives 0.9, which passes the
            // check. A null u makes the divisor 0.
            val ratio = visibleArea.toFloat() / (screenWidth * (resolution1?.heightPixels ?: 0))
            val model = fragment.q()
            model.trackFullscreenChanged(ratio >= 0.9f)
            delay(5000L)
        }
    }
}
