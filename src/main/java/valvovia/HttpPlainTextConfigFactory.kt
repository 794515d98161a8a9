/*
 * Builds a new default HttpPlainTextConfig on each invoke; the companion holds one shared factory
 * instance.
 */
package valvovia

import io.ktor.client.plugins.HttpPlainTextConfig

internal class HttpPlainTextConfigFactory : Function0<HttpPlainTextConfig> {
    override operator fun invoke(): HttpPlainTextConfig = HttpPlainTextConfig()

    companion object {
        val instance = HttpPlainTextConfigFactory()
    }
}
