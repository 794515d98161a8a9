/*
 * Supplies Compose back-handling helpers. One helper places a disabled child navigation-event
 * dispatcher in front of the content while interception is on. The other returns a callback that
 * forwards to the activity's back-pressed dispatcher.
 */
package one.premier.shared.nav3router

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner

@Composable
internal fun BackInterceptionProvider(
    intercepting: Boolean,
    content: @Composable () -> Unit,
) {
    val parentOwner = LocalNavigationEventDispatcherOwner.current
    // With no owner in scope, or with interception off, the content is composed under the existing
    // owner.
    if (intercepting && parentOwner != null) {
        // A disabled child dispatcher stands in for the parent one while intercepting.
        val interceptingOwner = remember(parentOwner) {
            object : NavigationEventDispatcherOwner {
                override val navigationEventDispatcher: NavigationEventDispatcher =
                    NavigationEventDispatcher(parentOwner.navigationEventDispatcher).apply {
                        // The child dispatcher starts disabled.
                        isEnabled = false
                    }
            }
        }
        DisposableEffect(interceptingOwner) {
            // Disposes the child when this branch leaves composition or a new parent owner
            // produces a new child.
            onDispose { interceptingOwner.navigationEventDispatcher.dispose() }
        }
        CompositionLocalProvider(LocalNavigationEventDispatcherOwner provides interceptingOwner) {
            content()
        }
    } else {
        content()
    }
}

@Composable
internal fun platformOnBack(): () -> Unit {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on the dispatcher so that recompositions reuse one lambda. With no owner present,
    // calling it does nothing.
    return remember(dispatcher) {
        { dispatcher?.onBackPressed() }
    }
}
