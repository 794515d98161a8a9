/*
 * Provides the unsubscribe feature's logger, created on first access and reused afterwards.
 */
package one.premier.feature.unsubscribe.impl

import kotlin.Lazy
import one.premier.logging.entity.Logger

private val loggerLazy: Lazy<Logger> = lazy { Logger("UnsubscribeFeature") }

internal val logger: Logger
    get() = loggerLazy.value
