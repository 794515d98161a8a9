/*
 * Exposes one shared logger tagged "VALVORO", created on first access from the LoggingFeature held
 * in Koin's global container.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger

import org.koin.core.context.GlobalContext

private val loggerValvoroLazy: Lazy<Logger> = lazy {
    val loggingFeature: LoggingFeature by GlobalContext.get().inject()
    loggingFeature.createLogger("VALVORO")
}
val loggerValvoro: Logger
    get() = loggerValvoroLazy.value
