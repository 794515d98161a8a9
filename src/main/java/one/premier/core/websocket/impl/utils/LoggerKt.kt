/*
 * Module-wide logging: loggerFeature resolves LoggingFeature from global Koin on first read, and
 * logger creates one shared "WebSocketModule" logger from it on first read.
 */
@file:JvmName("LoggerKt")

package one.premier.core.websocket.impl.utils

import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger

import org.koin.java.KoinJavaComponent

private val loggerFeatureDelegate = KoinJavaComponent.getKoin().inject<LoggingFeature>()
private val loggerDelegate = lazy {
    loggerFeatureDelegate.value.createLogger("WebSocketModule")
}

val logger: Logger get() = loggerDelegate.value
val loggerFeature: LoggingFeature get() = loggerFeatureDelegate.value
