/*
 * Click listener that runs its action only when more than interval milliseconds have passed since
 * the last accepted click. The timer starts when the listener is built, so taps right after
 * creation are dropped.
 */
package gpm.tnt_premier.common.util

import android.view.View

class DebounceOnClickListener(
    private val interval: Long = MIN_INTERVAL,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = System.currentTimeMillis()

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater, so with 500 ms a tap exactly 500 ms later is ignored.
        if ((currentTime - lastClickTime) > interval) {
            lastClickTime = currentTime
            action.invoke(v)
        }
    }

    companion object {
        const val MIN_INTERVAL = 500L
    }
}
