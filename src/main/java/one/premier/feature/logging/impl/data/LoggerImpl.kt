package one.premier.feature.logging.impl.data

import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.logging.entity.Logger

/**
 * Реализация интерфейса [Logger], обеспечивающая логирование с указанным тегом.
 *
 * Класс использует [LoggingRepository] для выполнения логирования на различных уровнях (debug, error, info, warn).
 *
 * @param tag Тег, используемый для группировки логов.
 */
internal class LoggerImpl(
    private val tag: String,
    private val loggingRepository: LoggingRepository,
) : Logger {

    /**
     * Логирует сообщение уровня debug.
     *
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun d(lazyMessage: () -> String) {
        // The repository always invokes the lambda, even if no tree logs debug.
        loggingRepository.debug(tag = tag, lazyMessage = lazyMessage)
    }

    /**
     * Логирует сообщение уровня error.
     *
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun e(lazyMessage: () -> String) {
        // The repository wraps the message in a Throwable, so this call reaches Crashlytics as a
        // recorded exception.
        loggingRepository.error(tag = tag, lazyMessage = lazyMessage)
    }

    /**
     * Логирует ошибку с указанием исключения.
     *
     * @param throwable Исключение для логирования.
     * @param lazyMessage Опциональное сообщение для дополнительного контекста.
     */
    override fun e(throwable: Throwable, lazyMessage: (() -> String)?) {
        // lazyMessage may be null; it is not invoked while logging is disabled.
        loggingRepository.error(
            tag = tag,
            throwable = throwable,
            lazyMessage = lazyMessage
        )
    }

    /**
     * Логирует сообщение уровня info.
     *
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun i(lazyMessage: () -> String) {
        loggingRepository.info(tag = tag, lazyMessage = lazyMessage)
    }

    /**
     * Логирует предупреждение с опциональным исключением.
     *
     * @param throwable Исключение для логирования.
     * @param lazyMessage Ленивое сообщение для логирования.
     */
    override fun w(throwable: Throwable?, lazyMessage: () -> String) {
        // With a null throwable, the stack search skips this package, so the appended frame is the
        // caller of w.
        loggingRepository.warn(
            tag = tag,
            throwable = throwable,
            lazyMessage = lazyMessage
        )
    }
}
