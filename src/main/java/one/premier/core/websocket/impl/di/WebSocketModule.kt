package one.premier.core.websocket.impl.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.core.websocket.impl.data.network.converters.DtoToEventConverter
import one.premier.core.websocket.impl.data.repository.WebSocketClientRepositoryImpl
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.ReconnectionSchedulerImpl
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactory
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactoryImpl
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.core.websocket.impl.domain.WebSocketClientRepository
import one.premier.core.websocket.impl.domain.WebSocketInteractor
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

fun configureWebSocketModule(
    webSocketUrlProvider: (Scope) -> String,
    isTv: Boolean
): Module = module {

    // A single scheduler, shared by every connection manager the factory creates.
    singleOf(::ReconnectionSchedulerImpl) { bind<ReconnectionScheduler>() }

    // Declared as a factory, so each injection gets a new converter.
    factoryOf(::DtoToEventConverter)

    singleOf(::WebSocketConnectionManagerFactoryImpl) { bind<WebSocketConnectionManagerFactory>() }

    single {
        WebSocketMessageParser(
            converter = get(),
            json = get()
        )
    }

    // The URL provider runs once, when this single repository is first created.
    single {
        WebSocketClientRepositoryImpl(
            webSocketUrl = webSocketUrlProvider.invoke(this),
            params = get(),
            json = get(),
            websocketClient = get(isTv.qualifier),
            scope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
            storageManager = get(),
            converter = get(),
            requestStringConverter = get(),
            parser = get(),
            connectionManagerFactory = get()
        )
    }.bind<WebSocketClientRepository>()

    singleOf(::WebSocketInteractor)
}
