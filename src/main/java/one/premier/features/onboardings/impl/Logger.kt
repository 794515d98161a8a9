/*
 * Supplies one shared logger for the feature, built on the first getLogger call.
 */
package one.premier.features.onboardings.impl

import kotlin.Lazy
import one.premier.logging.entity.Logger

private val loggerLazy: Lazy<Logger> = lazy {
    Logger(tag = "OnboardingsFeatureLog")
}

internal fun getLogger(): Logger {
    return loggerLazy.value
}
