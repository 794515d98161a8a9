@file:JvmName("LoggerFactoryKt")

package one.premier.logging.entity

import one.premier.logging.LoggingFeature
import org.koin.java.KoinJavaComponent

/**
 * Creates a logger for tag through the LoggingFeature registered in Koin, so Koin must be started
 * by the first call.
 */
fun Logger(tag: String): Logger =
    KoinJavaComponent.get<LoggingFeature>(LoggingFeature::class.java).createLogger(tag)
