/*
 * Thin suspend wrappers: one runs a block, and two wait for the next frame and pass its time in
 * nanoseconds to a block.
 */
package valvovia

import androidx.compose.runtime.withFrameNanos

internal suspend fun runSuspendBlock(
	block: suspend () -> Any?,
): Any? = block()

internal suspend fun awaitFrameBlock(
	block: (Long) -> Any?,
): Any? = withFrameNanos(block)

internal suspend fun awaitFrameBlockAlt(
	block: (Long) -> Any?,
): Any? = withFrameNanos(block)
