/*
 * Resolves LoggingFeature from the root Koin scope on first use, then reuses that instance.
 */
@file:JvmName("LoggerKt")

package one.premier.base.redux.utils

import valvovia.rootKoinScope

import one.premier.logging.LoggingFeature

val loggingFeatureLazy: Lazy<LoggingFeature> = lazy { rootKoinScope().get<LoggingFeature>() }

fun getReduxLoggingFeature(): LoggingFeature {
    return loggingFeatureLazy.value
}
