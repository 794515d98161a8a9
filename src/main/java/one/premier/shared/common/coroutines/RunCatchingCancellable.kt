/*
 * Wraps a block's value or thrown error in a Result, but rethrows CancellationException so
 * cancellation still propagates.
 */
package one.premier.shared.common.coroutines

import java.util.concurrent.CancellationException

inline fun <T> runCatchingCancellable(block: () -> T): Result<T> {
    return try {
        Result.success(block())
    } catch (c: CancellationException) {
        throw c
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
