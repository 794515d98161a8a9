/*
 * Routes lifecycle events by mode: mode 0 reacts only to ON_STOP, and every other mode passes the
 * activity, owner and event to ComponentActivity.c.
 */
package valvovia

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityStopObserver(val activity: ComponentActivity, val mode: Int) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val i = ComponentActivity.j
                if (event == Lifecycle.Event.ON_STOP) {
                    // Does nothing when there is no window or no decor view yet.
                    activity.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }
            else -> ComponentActivity.c(activity, owner, event)
        }
    }
}
