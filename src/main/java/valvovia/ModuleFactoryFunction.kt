package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.ui.unit.Density
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactoryImpl
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleObserver
import org.koin.core.scope.Scope

// Two-argument function; kind selects between the websocket Koin factories (0, 1),
// saving a WideNavigationRailState (2) and reading the top (3) or bottom (other) window inset.
class ModuleFactoryFunction(
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Arguments are cast per kind and a wrong type throws ClassCastException; kinds 0 and 1 ignore
     * p2, kind 2 ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // The scheduler is resolved from the Koin scope on every call.
            0 -> WebSocketConnectionManagerFactoryImpl((p1 as Scope).get(ReconnectionScheduler::class))
            1 -> WebSocketLifecycleObserver(ScopeCallback(p1 as Scope, 2))
            2 -> (p2 as WideNavigationRailState).targetValue
            // Kinds 3 and other read the inset in pixels for the given density.
            3 -> (p1 as WindowInsets).getTop(p2 as Density)
            else -> (p1 as WindowInsets).getBottom(p2 as Density)
        }
}
