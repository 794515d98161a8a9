/*
 * Builds a new Ktor LoggingConfig with default settings on every call.
 */
package valvovia

import io.ktor.client.plugins.logging.LoggingConfig

object LoggingConfigFactory : () -> LoggingConfig {

    override fun invoke(): LoggingConfig {
        return LoggingConfig()
    }
}
