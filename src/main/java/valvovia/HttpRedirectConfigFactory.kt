/*
 * Zero-argument factory object that returns a new Ktor HttpRedirectConfig with default settings on
 * each call.
 */
package valvovia

import io.ktor.client.plugins.HttpRedirectConfig

object HttpRedirectConfigFactory : () -> HttpRedirectConfig {
    override fun invoke() = HttpRedirectConfig()
}
