package one.premier.logging.entity

/**
 * Same levels as LoggingFeature, with the tag fixed at createLogger time. The e overloads take
 * either a required throwable with an optional message, or a message alone.
 */
interface Logger {
    /**
     * Записывает INFO сообщение
     * @param lazyMessage Сообщение
     */
    fun i(
        lazyMessage: () -> String,
    )

    /**
     * Записывает VERBOSE сообщение; LoggingFeature has no verbose level, so it is written as DEBUG.
     * @param lazyMessage Сообщение
     */
    fun v(
        lazyMessage: () -> String,
    ) = d(lazyMessage)

    /**
     * Записывает DEBUG сообщение
     * @param lazyMessage Сообщение
     */
    fun d(
        lazyMessage: () -> String,
    )

    /**
     * Записывает WARN сообщение
     * @param throwable - Экземпляр ошибки
     * @param lazyMessage Сообщение
     */
    fun w(
        throwable: Throwable? = null,
        lazyMessage: () -> String,
    )

    /**
     * Записывает ERROR сообщение
     * @param throwable Экземпляр ошибки
     * @param lazyMessage Сообщение
     */
    fun e(
        throwable: Throwable,
        lazyMessage: (() -> String)? = null,
    )

    /**
     * Записывает ERROR сообщение
     * @param lazyMessage Сообщение
     */
    fun e(
        lazyMessage: () -> String,
    )
}
