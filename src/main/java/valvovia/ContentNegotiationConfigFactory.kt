/*
 * Exposes the ContentNegotiationConfig no-argument constructor as a callable reference; invoking
 * the shared factory builds a new default config.
 */
package valvovia

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class ContentNegotiationConfigFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    companion object {
        @JvmField
        val factory = ContentNegotiationConfigFactory(
            0,
            ContentNegotiationConfig::class.java,
            "<init>",
            "<init>()V",
            0
        )

    }

    /**
     * Each call constructs a separate config, so callers never share one instance through this
     * factory.
     */
    override fun invoke(): Any {
        return ContentNegotiationConfig()
    }
}
