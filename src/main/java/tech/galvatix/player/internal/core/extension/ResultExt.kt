package tech.galvatix.player.internal.core.extension

import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Replace an original success result by a new one via creation with a new value.
 *
 * It's easy to use for strict functional implementations.
 *
 * If an original result is a success, a [transform] function will be applied to its value.
 * If a [transform] function was called successfully, a final result will be a success with
 * a new value, otherwise a final result will be a failure with an appropriate error.
 * If an original result is a failure, a final result will be a failure with the same error.
 * A success with a null value is treated as an unreachable state.
 */
@OptIn(ExperimentalContracts::class)
internal inline infix fun <T, R> Result<T>.mapResult(transform: (value: T) -> R): Result<R> {
    contract {
        // Lets callers assign captured vals inside transform, since it runs in place and at most
        // once.
        callsInPlace(transform, kotlin.contracts.InvocationKind.AT_MOST_ONCE)
    }
    // A success holding null also gives null here, so it lands in the else branch.
    val value = getOrNull()
    return when {
        value != null -> try {
            Result.success(transform(value))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        else -> Result.failure(exceptionOrNull() ?: error("Unreachable state"))
    }
}

/**
 * Calls the [block] function and wrap it as [Result].
 */
internal inline fun <R> resultOf(block: () -> R): Result<R> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/**
 * Calls the [block] function and wrap it as [Result].
 */
internal inline infix fun <T, R> T.resultOf(block: (T) -> R): Result<R> = try {
    Result.success(block(this))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
