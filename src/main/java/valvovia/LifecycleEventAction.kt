/*
 * Lifecycle observer whose action depends on code. With code 0, on ON_CREATE it attaches the
 * activity's back-invoked dispatcher, held in param, to the OnBackPressedDispatcher held in
 * target. With any other code, it calls the function held in the State param whenever the event
 * equals target.
 */
package valvovia

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("IMPLICIT_CAST_TO_ANY")
class LifecycleEventAction(
    private val code: Int,
    private val target: Any,
    private val param: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (code) {
            0 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    target as OnBackPressedDispatcher
                    param as ComponentActivity
                    target.setOnBackInvokedDispatcher(param.onBackInvokedDispatcher)
                }
            }

            else -> {
                target as Lifecycle.Event
                param as State<() -> Unit>
                if (event == target) {
                    // The State is read when the event arrives, so the function most recently
                    // stored in it runs.
                    param.value()
                }
            }
        }
    }
}
