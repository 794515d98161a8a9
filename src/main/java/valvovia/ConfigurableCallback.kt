/*
 * Turns a flag into a callback result, or fills a Koin module, depending on the integer kind given
 * at construction. Kinds 0 to 2 check the argument's type and then pass the negated flag to the
 * wrapped function. For kind 0 the negated flag is first wrapped by checkboxListProperty. Any
 * other kind treats the argument as a Koin Module and registers the web socket definitions. Only
 * the repository definition receives this callback's own function and flag.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import one.premier.core.websocket.api.WebSocketFeature
import one.premier.core.websocket.impl.data.network.CentrifugoApi
import one.premier.core.websocket.impl.data.network.converters.DtoToEventConverter
import one.premier.core.websocket.impl.data.socket.NetworkStateObserver
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactory
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.core.websocket.impl.domain.WebSocketClientRepository
import one.premier.core.websocket.impl.domain.WebSocketInteractor
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleInitializer
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleObserver
import one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.checkboxListProperty
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

class ConfigurableCallback(
    val function: (Any?) -> Unit,
    val flag: Boolean,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * This constructor only reorders its arguments, taking flag before function, and delegates to
     * the primary constructor.
     */
    constructor(flag: Boolean, function: (Any?) -> Unit, kind: Int) : this(function, flag, kind)

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument's type. Any other type throws
                // ClassCastException before function runs.
                obj as CheckboxProperties.Type
                // For example, flag = true gives checkboxListProperty(false) to function.
                function(checkboxListProperty(!flag))
            }
            1 -> {
                // Kinds 1 and 2 run the same code: after the Offset check, function gets the bare
                // negated Boolean.
                obj as Offset
                function(!flag)
            }
            2 -> {
                obj as Offset
                function(!flag)
            }
            else -> {
                // Registers the web socket definitions in the Koin module.
                @Suppress("UNCHECKED_CAST")
                run {
                    // An argument that is not a Module throws here, before any definition is
                    // registered.
                    val module = obj as Module
                    module.factory(definition = DefinitionDispatcher4(24) as Definition<WebSocketMessageParser>)
                    module.factory(definition = DefinitionDispatcher4(25) as Definition<CentrifugoApi>)
                    module.single(definition = DefinitionDispatcher4(26) as Definition<WebSocketInteractor>)
                    // The repository is the only definition built from this callback's function
                    // and flag; every other definition is built without them.
                    module.single(definition = MultiStepLambda(function, flag, 5) as Definition<WebSocketClientRepository>)
                    module.single(definition = DefinitionDispatcher4(27) as Definition<WebSocketFeature>)
                    // factoryOf builds DtoToEventConverter through its constructor, with each
                    // parameter resolved by Koin.
                    module.factoryOf(::DtoToEventConverter)
                    module.factory(definition = DefinitionDispatcher4(28) as Definition<NetworkStateObserver>)
                    module.factory(definition = DefinitionDispatcher4(29) as Definition<ReconnectionScheduler>)
                    module.factory(definition = ModuleFactoryFunction(0) as Definition<WebSocketConnectionManagerFactory>)
                    module.factory(definition = ModuleFactoryFunction(1) as Definition<WebSocketLifecycleObserver>)
                    // A single gives one shared instance, while a factory creates a new one on
                    // every lookup. createdAtStart = true makes Koin create the lifecycle
                    // initializer when the application starts instead of on first lookup.
                    module.single(
                        createdAtStart = true,
                        definition = DefinitionDispatcher4(23) as Definition<WebSocketLifecycleInitializer>,
                    )
                }
            }
        }
    }
}
