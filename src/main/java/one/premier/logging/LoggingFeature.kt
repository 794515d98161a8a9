package one.premier.logging

import one.premier.logging.entity.LogTags
import one.premier.logging.entity.Logger

/**
 * Messages are lambdas, so an implementation can skip building the text when it does not log.
 */
interface LoggingFeature {

    fun i(
        tag: String,
        lazyMessage: () -> String,
    )

    fun d(
        tag: String,
        lazyMessage: () -> String,
    )

    fun w(
        tag: String,
        throwable: Throwable? = null,
        lazyMessage: () -> String,
    )

    /**
     * An error always carries a throwable here, while the message may be omitted.
     */
    fun e(
        tag: String,
        throwable: Throwable,
        lazyMessage: (() -> String)? = null,
    )

    /**
     * Создает логгер
     * @param tag Строка с тэгом
     *
     * @return Экземпляр логгера
     */
    fun createLogger(tag: String): Logger

    /**
     * Создает логгер
     * @param tag Перечисление с тэгом
     *
     * @return Экземпляр логгера
     */
    fun createLogger(tag: LogTags): Logger

    /**
     * Returns the logger for tag; a scoped feature keeps one per tag, this default makes a new one.
     */
    fun getOrRegisterLogger(tag: String): Logger = createLogger(tag)
}
