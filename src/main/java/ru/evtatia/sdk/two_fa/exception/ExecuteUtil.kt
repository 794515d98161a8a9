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

suspend fun <T> executeWithRetry(
    block: suspend () -> Result<T>
): Result<T> =
    execute { block() }
