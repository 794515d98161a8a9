package ru.evtatia.sdk.two_fa.exception

private const val RETRY_COUNT = 5

/**
 * A Result returned by block passes through; thrown Exceptions become resolved failures.
 */
suspend fun <T> execute(
    exceptionResolver: ExceptionResolver = baseExceptionResolver,
    block: suspend () -> Result<T>
): Result<T> = try {
    block.invoke()
} catch (e: Exception) {
    Result.failure(exceptionResolver.resolve(e))
}

/**
 * Runs block through execute again, up to RETRY_COUNT more times, while it fails with a
 * NetworkConnectionFailure; any other result is returned at once.
 */
suspend fun <T> executeWithRetry(
    block: suspend () -> Result<T>
): Result<T> {
    var result = execute { block() }
    repeat(RETRY_COUNT) {
        if (result.exceptionOrNull() !is NetworkConnectionFailure) return result
        result = execute { block() }
    }
    return result
}
