package one.premier.features.player.pip

import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger

/**
 * The logger of class T, tagged with its simple name; the feature keeps one logger per tag.
 */
internal inline fun <reified T> LoggingFeature.logger(): Logger =
    getOrRegisterLogger(T::class.java.simpleName)

/**
 * Debug helpers over a logger: trace a call with its arguments, or log a debug message.
 */
internal val Logger.extensions: LoggerExtensions
    get() = LoggerExtensions(this)

internal class LoggerExtensions(private val logger: Logger) {

    fun entering(methodName: String, vararg args: Any?) {
        logger.d { "$methodName(${args.joinToString()})" }
    }

    fun d(lazyMessage: () -> String) {
        logger.d(lazyMessage)
    }
}
