/*
 * Composable helpers that attach a callback to the lifecycle of the current LocalLifecycleOwner.
 * Each helper registers an observer inside a DisposableEffect keyed on that owner and removes it
 * when the effect is disposed. The six single-event helpers pass their chosen event to a private
 * function, which gives it to StateEventObserver.
 */
package one.premier.composeatomic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import lifecycleobservers.LifecycleEventAdapter
import observers.StateEventObserver

@Composable
fun LifecycleEventEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reading the callback through updated state lets the observer call the newest lambda after
    // recomposition without registering again, because the effect restarts only when the owner
    // changes.
    val currentCallback = rememberUpdatedState(eventCallback)
    return DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventAdapter({ owner, e -> currentCallback.value(owner, e) })
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the composable leaves composition or the owner changes, so the old lifecycle
        // stops holding the observer.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Passes ON_CREATE to the shared helper; the next five helpers differ only in the event they pass.
 */
@Composable
fun LifecycleOnCreateEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    LifecycleStateEventEffect(eventCallback, Lifecycle.Event.ON_CREATE)
}

@Composable
fun LifecycleOnDestroyEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    LifecycleStateEventEffect(eventCallback, Lifecycle.Event.ON_DESTROY)
}

@Composable
fun LifecycleOnPauseEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    LifecycleStateEventEffect(eventCallback, Lifecycle.Event.ON_PAUSE)
}

@Composable
fun LifecycleOnResumeEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    LifecycleStateEventEffect(eventCallback, Lifecycle.Event.ON_RESUME)
}

@Composable
fun LifecycleOnStartEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    LifecycleStateEventEffect(eventCallback, Lifecycle.Event.ON_START)
}

@Composable
fun LifecycleOnStopEffect(eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    LifecycleStateEventEffect(eventCallback, Lifecycle.Event.ON_STOP)
}

@Composable
private fun LifecycleStateEventEffect(
    eventCallback: (LifecycleOwner, Lifecycle.Event) -> Unit,
    event: Lifecycle.Event? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentCallback = rememberUpdatedState(eventCallback)
    return DisposableEffect(lifecycleOwner) {
        // Unlike LifecycleEventEffect, this observer gets the target event along with the callback
        // wrapper.
        val observer = StateEventObserver(event, { owner, e -> currentCallback.value(owner, e) })
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
