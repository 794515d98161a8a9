/*
 * Supplies one of four activity-scoped objects on demand, picked by kind: the value of
 * ComponentActivity.b, a navigation event input, a saved-state view model factory, or a back-press
 * dispatcher.
 */
package valvovia

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

class ActivityProvider(
    val activity: ComponentActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> ComponentActivity.b(activity)
            1 -> {
                val input = DirectNavigationEventInput()
                // The input is registered with the activity's navigation event dispatcher before
                // it is returned, so callers receive one that is already attached.
                activity.navigationEventDispatcher.addInput(input)
                input
            }
            // Intent extras may be null when there is no intent or no extras; they serve as the
            // factory's default arguments.
            2 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            else -> OnBackPressedDispatcher(ActivityRunnable(activity, 0)).apply {
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and up, lifecycle observers must be added on the main thread. A
                    // call made off the main thread posts a runnable, built from the activity and
                    // this dispatcher, to the main looper.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(io.sentry.m0(13, activity, this))
                    } else {
                        val backDispatcher = this
                        activity.lifecycle.addObserver(DispatcherLifecycleObserver(0, backDispatcher, activity))
                    }
                }
            }
        }
}
