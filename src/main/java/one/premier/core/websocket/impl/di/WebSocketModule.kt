/*
 * Builds the Koin module that wires the WebSocket stack. A reconnection scheduler, a connection
 * manager factory, a message parser and the Centrifugo API feed the repository, and the
 * interactor, feature and lifecycle classes sit on top of it. Most definitions are singletons, so
 * one repository instance serves the app. The converter, API, network observer and lifecycle
 * observer are created anew for each request.
 */
package one.premier.core.websocket.impl.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.core.websocket.api.WebSocketFeature
import one.premier.core.websocket.impl.WebSocketFeatureImpl
import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl
import one.premier.core.websocket.impl.data.network.CentrifugoApi
import one.premier.core.websocket.impl.data.network.converters.DtoToEventConverter
import one.premier.core.websocket.impl.data.socket.NetworkStateObserver
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactory
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactoryImpl
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.core.websocket.impl.domain.WebSocketClientRepository
import one.premier.core.websocket.impl.domain.WebSocketInteractor
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleInitializer
import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleObserver
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * webSocketUrlProvider is called with the Koin scope when the repository singleton is first built,
 * so it can resolve other definitions; isTv goes straight to the repository.
 */
fun configureWebSocketModule(
    webSocketUrlProvider: (Scope) -> String,
    isTv: Boolean
): Module = module {

    // A single scheduler, shared by the repository and every connection manager the factory
    // creates. It runs on IO in a scope that keeps the injected scope's context.
    single { ReconnectionScheduler(CoroutineScope(get<CoroutineScope>().coroutineContext + Dispatchers.IO), get()) }

    factoryOf(::DtoToEventConverter)

    singleOf(::WebSocketConnectionManagerFactoryImpl) { bind<WebSocketConnectionManagerFactory>() }

    // The parser is a singleton, but its converter comes from the factory definition above, so it
    // gets its own converter instance.
    single {
        WebSocketMessageParser(
            converter = get(),
            json = get()
        )
    }

    factory { get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.PREMIER_MAIN, CentrifugoApi::class) }

    factory { NetworkStateObserver(get()) }

    // The repository runs in a second IO scope built from the same injected context as the
    // scheduler's scope. It is bound to WebSocketClientRepository so WebSocketInteractor can
    // receive it.
    single {
        WebSocketClientRepositoryImpl(
            socketFactory = get(),
            webSocketMessageParser = get(),
            reconnectionScheduler = get(),
            connectionManagerFactory = get(),
            json = get(),
            apiCallHandler = get(),
            centrifugoApi = get(),
            isTv = isTv,
            coroutineScope = CoroutineScope(get<CoroutineScope>().coroutineContext + Dispatchers.IO),
            networkStateObserver = get(),
            webSocketUrl = webSocketUrlProvider.invoke(this),
        )
    }.bind<WebSocketClientRepository>()

    singleOf(::WebSocketInteractor)

    single<WebSocketFeature> { WebSocketFeatureImpl(get()) }

    // get sits inside the lambda, so the feature is looked up each time the observer calls it, not
    // when the observer is built.
    factory { WebSocketLifecycleObserver { get<WebSocketFeature>() } }

    // Built when Koin starts, so the socket follows the app's foreground state from launch.
    single(createdAtStart = true) { WebSocketLifecycleInitializer(get()) }
}
