/*
 * Creates a fresh default Ktor SSEConfig each time it is invoked.
 */
package valvovia

import io.ktor.client.plugins.sse.SSEConfig

internal val SseConfigFactory: () -> SSEConfig = ::SSEConfig
