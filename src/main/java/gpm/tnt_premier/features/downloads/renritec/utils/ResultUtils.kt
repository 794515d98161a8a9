/*
 * Wraps a block's outcome in a Result, but rethrows CancellationException so coroutine
 * cancellation still propagates.
 */
package gpm.tnt_premier.features.downloads.renritec.utils

import java.util.concurrent.CancellationException

internal inline fun <T, R> T.runCatchingSuspended(block: T.() -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
