/*
 * Routes Coil's log output into the app's logging feature, mapping each Coil level to a matching
 * call. The level threshold is chosen once from build config.
 */
package one.premier.core.coil.impl.data

import coil3.util.Logger
import one.premier.core.config.ConfigFeature
import one.premier.logging.LoggingFeature

internal class CoilLogger(
    configFeature: ConfigFeature,
    private val loggingFeature: LoggingFeature
) : Logger {
    /**
     * Prod builds keep only Error; other builds keep Debug and above.
     */
    override var minLevel: Logger.Level = if (configFeature.isProd) Logger.Level.Error else Logger.Level.Debug

    override fun log(
        tag: String,
        level: Logger.Level,
        message: String?,
        throwable: Throwable?
    ) {
        val safeMessage = message.orEmpty()
        when (level) {
            Logger.Level.Verbose, Logger.Level.Debug -> loggingFeature.d(tag) { safeMessage }
            Logger.Level.Info -> loggingFeature.i(tag) { safeMessage }
            Logger.Level.Warn -> loggingFeature.w(tag, throwable) { safeMessage }
            Logger.Level.Error -> {
                if (throwable != null) {
                    loggingFeature.e(tag, throwable) { safeMessage }
                } else {
                    // An Error without a throwable still gets an IllegalStateException so the
                    // error call always carries one. A blank message is replaced only in that
                    // exception's text.
                    val errorMessage = safeMessage.ifBlank { "Coil error without message" }
                    loggingFeature.e(tag, IllegalStateException(errorMessage)) { safeMessage }
                }
            }
        }
    }
}
