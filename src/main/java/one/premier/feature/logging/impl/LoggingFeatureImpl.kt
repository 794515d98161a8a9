package one.premier.feature.logging.impl

import one.premier.feature.logging.impl.domain.LoggerFactoryRepository
import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.logging.LoggingFeature
import one.premier.logging.entity.LogTags
import one.premier.logging.entity.Logger

/**
 * Реализация [LoggingFeature], предоставляющая методы логирования и создания логгеров.
 *
 * Класс использует [LoggerFactoryRepository] для создания логгеров и [LoggingRepository]
 * для выполнения логирования на различных уровнях (debug, error, info, warn).
 *
 * @property loggerFactoryRepository Репозиторий для создания логгеров.
 * @property loggingRepository Репозиторий для выполнения логирования.
 */
internal class LoggingFeatureImpl(
    private val loggerFactoryRepository: LoggerFactoryRepository,
    private val loggingRepository: LoggingRepository
) : LoggingFeature {

    /**
     * Создаёт логгер с указанным тегом.
     *
     * @param tag Тег для логгера.
     * @return Экземпляр [Logger].
     */
    override fun createLogger(tag: String): Logger {
        // Each call returns a new LoggerImpl; nothing is cached here.
        return loggerFactoryRepository.getLogger(tag)
    }

    /**
     * Создаёт логгер с тегом на основе [LogTags].
     *
     * @param tag [LogTags], содержащий имя тега.
     * @return Экземпляр [Logger].
     */
    override fun createLogger(tag: LogTags): Logger {
        // Same as passing tag.name, so a LogTags value and an equal string share one tag.
        return createLogger(tag.name)
    }

    /**
     * Логирует сообщение уровня debug.
     *
     * @param tag Тег для логирования.
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun d(tag: String, lazyMessage: () -> String) {
        // The lambda is passed on unevaluated; the repository invokes it even when no tree accepts
        // debug.
        loggingRepository.debug(tag, lazyMessage)
    }

    /**
     * Логирует ошибку с указанием исключения.
     *
     * @param tag Тег для логирования.
     * @param throwable Исключение для логирования.
     * @param lazyMessage Опциональное сообщение для дополнительного контекста.
     */
    override fun e(tag: String, throwable: Throwable, lazyMessage: (() -> String)?) {
        // When logging is disabled, the repository skips lazyMessage and logs only the throwable.
        loggingRepository.error(tag, throwable, lazyMessage)
    }

    /**
     * Логирует сообщение уровня info.
     *
     * @param tag Тег для логирования.
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun i(tag: String, lazyMessage: () -> String) {
        loggingRepository.info(tag, lazyMessage)
    }

    /**
     * Логирует предупреждение с опциональным исключением.
     *
     * @param tag Тег для логирования.
     * @param throwable Исключение для логирования.
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun w(tag: String, throwable: Throwable?, lazyMessage: () -> String) {
        // With a null throwable, the repository appends the first stack frame outside its own
        // package to the message.
        loggingRepository.warn(tag, throwable, lazyMessage)
    }
}
