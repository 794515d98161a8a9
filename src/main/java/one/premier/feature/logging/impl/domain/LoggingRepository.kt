/*
 * Defines tag-based logging by level, with messages passed as lambdas so an implementation can
 * avoid building unused text.
 */
package one.premier.feature.logging.impl.domain

interface LoggingRepository {
    fun debug(
        tag: String,
        lazyMessage: () -> String
    )

    fun info(
        tag: String,
        lazyMessage: () -> String
    )

    fun warn(
        tag: String,
        throwable: Throwable? = null,
        lazyMessage: () -> String
    )

    /**
     * This error overload requires a throwable and makes the message optional, unlike the
     * message-only overload below.
     */
    fun error(
        tag: String,
        throwable: Throwable,
        lazyMessage: (() -> String)? = null
    )

    fun error(
        tag: String,
        lazyMessage: () -> String
    )
}
