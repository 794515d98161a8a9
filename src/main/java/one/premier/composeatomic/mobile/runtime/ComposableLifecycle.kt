/*
 * Composable that passes an owner's lifecycle events to a callback while it stays in composition.
 * By default the owner is the composition's current lifecycle owner.
 */
package one.premier.composeatomic.mobile.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import lifecycleobservers.LifecycleEventAdapter

@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Holds the latest lambda, so a recomposition with a new callback reaches the observer without
    // registering it again.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // Keyed on owner: when the owner changes, the observer is removed from the old lifecycle and a
    // new one is added.
    DisposableEffect(owner) {
        val observer = LifecycleEventAdapter { eventOwner, event -> currentOnEvent.value(eventOwner, event) }
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
