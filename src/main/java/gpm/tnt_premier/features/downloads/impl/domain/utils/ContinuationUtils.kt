/*
 * Coroutine helpers: one resumes a continuation only while it is still active, and the other runs
 * a block and wraps its outcome in a Result.
 */
package gpm.tnt_premier.features.downloads.impl.domain.utils

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}

internal inline fun <T, R> T.runCatchingSuspended(block: T.() -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
