package ru.evtatia.sdk.two_fa.exception

/**
 * Turns a thrown exception into the [Failure] that the two-factor screens show.
 */
interface ExceptionResolver {
    fun resolve(e: Throwable): Failure
}

/**
 * The resolver [execute] uses when the caller passes none.
 */
val baseExceptionResolver: ExceptionResolver = BaseExceptionResolver()
