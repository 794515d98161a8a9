/*
 * Returns either a dispatcher or a coroutine context for an HTTP client engine, depending on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.utils.io.ioDispatcher
import io.ktor.util.SilentSupervisor

import kotlinx.coroutines.CoroutineName

class EngineDispatcherProvider(
    val engine: HttpClientEngineBase,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 uses the configured dispatcher and falls back to ioDispatcher when it is
            // null; every other kind builds a supervised context on the engine's dispatcher, named
            // "X-context" for an engine named X.
            0 -> engine.config.dispatcher ?: ioDispatcher()
            else -> SilentSupervisor()
                .plus(engine.dispatcher)
                .plus(CoroutineName("${engine.engineName}-context"))
        }
    }
}
