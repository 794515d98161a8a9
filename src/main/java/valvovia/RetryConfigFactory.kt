/*
 * Supplies a new default HttpRequestRetryConfig on each call.
 */
package valvovia

import io.ktor.client.plugins.HttpRequestRetryConfig

object RetryConfigFactory : () -> HttpRequestRetryConfig {
    override fun invoke(): HttpRequestRetryConfig {
        return HttpRequestRetryConfig()
    }
}
