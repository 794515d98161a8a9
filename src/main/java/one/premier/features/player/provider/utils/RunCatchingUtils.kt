/*
 * Wraps a block's outcome in a Result like runCatching, but rethrows cancellation so that
 * coroutine cancellation still propagates.
 */
package one.premier.features.player.provider.utils

import java.util.concurrent.CancellationException

internal inline fun <T, R> T.runCatchingSuspended(block: T.() -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (cx: CancellationException) {
        throw cx
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
