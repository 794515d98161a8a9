/*
 * Defines a Compose component contract in which only Content is implemented. Invoking the
 * component copies the controller's current value into currentState, then calls Content with the
 * collected state and the remembered screen configuration. The activity getter lets composables
 * reach the hosting FragmentActivity.
 */
package one.premier.base.flux.android

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import one.premier.base.composekit.deviceconfiguration.DeviceScreenConfiguration
import one.premier.base.composekit.deviceconfiguration.rememberScreenConfiguration
import one.premier.base.flux.IComponent
import one.premier.base.flux.IController
import one.premier.base.flux.IState

interface IComposableTemplate<STATE : IState, CONTROLLER : IController<STATE>> : IComponent<STATE, CONTROLLER> {

    // Walks the context wrappers up to the hosting activity, if any
    val activity: FragmentActivity?
        @Composable
        get() {
            var context = LocalContext.current
            // The loop ends at the first context that is not a ContextWrapper, so any non-wrapper
            // context gives null.
            while (context is ContextWrapper) {
                if (context is FragmentActivity) {
                    return context
                }
                context = context.baseContext
            }

            return null
        }

    @Composable
    operator fun invoke() {
        val configuration = rememberScreenConfiguration()
        // This runs on every recomposition of invoke, so currentState holds the controller's
        // latest value before Content runs.
        currentState = controller.currentValue
        // collectAsState subscribes to the controller's state and recomposes on each new emission.
        Content(controller.state().collectAsState().value, configuration)
    }

    @Composable
    fun Content(state: STATE, configuration: DeviceScreenConfiguration): Unit
}
