/*
 * Creates one shared Logger for this module, on first use.
 */
package one.premier.feature.renritec.analytics.impl

import one.premier.logging.entity.Logger

private val loggerLazy = lazy {
    Logger(tag = BuildConfig.LIB_MODULE)
}

internal fun getLogger(): Logger = loggerLazy.value
