package one.premier.base.flux.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import one.premier.base.flux.IComponent
import one.premier.base.flux.IController
import one.premier.base.flux.IState
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration
import one.premier.ui.core.localcomposition.rememberScreenConfiguration
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * A component drawn with Compose from its controller's state, like [IComposableTemplate] but with
 * the design system's screen configuration, which it also provides to the content.
 */
interface IComposableComponent<STATE : IState, CONTROLLER : IController<STATE>> : IComponent<STATE, CONTROLLER> {

    @Composable
    operator fun invoke() {
        val configuration = rememberScreenConfiguration()
        currentState = controller.currentValue
        // collectAsState subscribes to the controller's state, so each new value recomposes
        // Content.
        val state = controller.state().collectAsState().value
        CompositionLocalProvider(localDeviceScreenConfiguration provides configuration) {
            Content(state, configuration)
        }
    }

    @Composable
    fun Content(state: STATE, configuration: DeviceScreenConfiguration)
}
