/*
 * Suspending shortcut that calls the channel's awaitContent with argument 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.utils.io.jvm.javaio.RawSourceChannel

internal suspend fun RawSourceChannel.awaitFirstContent() = awaitContent(0)
