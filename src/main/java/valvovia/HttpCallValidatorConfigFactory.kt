/*
 * A no-argument function object that builds a new HttpCallValidatorConfig on every call.
 */
package valvovia

import io.ktor.client.plugins.HttpCallValidatorConfig

internal object HttpCallValidatorConfigFactory : Function0<HttpCallValidatorConfig> {
    override fun invoke(): HttpCallValidatorConfig {
        return HttpCallValidatorConfig()
    }
}
