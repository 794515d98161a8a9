package one.premier.feature.logging.impl.data

import android.annotation.SuppressLint
import one.premier.core.config.ConfigFeature
import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.logging.LoggingFeature
import timber.log.Timber

/**
 * Реализация [LoggingRepository], использующая [Timber] для логирования.
 *
 * Класс поддерживает логирование на различных уровнях (debug, error, info, warn).
 * Для предупреждений без исключения к сообщению добавляется первый элемент стека,
 * не относящийся к пакету логирования.
 *
 * @param configFeature Зависимость для проверки статуса логирования.
 */
@SuppressLint("ForbiddenTimberUsage")
internal class LoggingRepositoryImpl(
    configFeature: ConfigFeature,
) : LoggingRepository {

    /**
     * Computed only on the first warn without a throwable.
     */
    private val packagePrefix by lazy(initializer = this::resolvePackagePrefix)
    /**
     * Read once at construction; later config changes have no effect here.
     */
    private val logEnabled = configFeature.isLogEnabled

    override fun error(tag: String, throwable: Throwable, lazyMessage: (() -> String)?) {
        when {
            // When disabled, lazyMessage is never invoked and only the throwable is logged.
            logEnabled -> Timber.tag(tag = tag).e(throwable, lazyMessage?.invoke())
            else -> Timber.tag(tag = tag).e(throwable)
        }
    }

    override fun error(tag: String, lazyMessage: () -> String) {
        val message = lazyMessage.invoke()

        // Wrapping the message in a Throwable lets CrashlyticsTree record it, since ERROR logs
        // without one are dropped there.
        Timber.tag(tag = tag).e(Throwable(message), message)
    }

    override fun debug(tag: String, lazyMessage: () -> String) {
        Timber.tag(tag = tag).d(lazyMessage.invoke())
    }

    override fun info(tag: String, lazyMessage: () -> String) {
        Timber.tag(tag = tag).i(lazyMessage.invoke())
    }

    override fun warn(tag: String, throwable: Throwable?, lazyMessage: () -> String) {
        if (throwable != null) {
            Timber.tag(tag = tag).w(throwable, lazyMessage.invoke())
        } else {
            // This Throwable's first frames belong to the logging impl package and to the logging
            // API (default-argument stubs such as Logger.w$default, ScopedLoggingApi). The first
            // frame outside both is the caller, also for calls through LoggingFeatureImpl.
            val stackElement = Throwable().stackTrace.firstOrNull { element ->
                !element.className.startsWith(prefix = packagePrefix) &&
                    !element.className.startsWith(prefix = API_PACKAGE_PREFIX)
            }

            // Example: "Retry failed \n\tat app.Screen.load(Screen.kt:42)". With no such frame the
            // message keeps a trailing space.
            Timber.tag(tag = tag).w("${lazyMessage.invoke()} ${stackElement?.let { stackTrace -> "\n\tat $stackTrace" }.orEmpty()}")
        }
    }

    private fun resolvePackagePrefix(): String {
        // For this class this gives "one.premier.feature.logging.impl.". The trailing dot
        // stops sibling packages with longer names from matching.
        return this::class.java.name.substringBeforeLast(delimiter = ".").substringBeforeLast(delimiter = ".") + "."
    }

    private companion object {
        // "one.premier.logging.", the package of LoggingFeature and Logger.
        val API_PACKAGE_PREFIX = LoggingFeature::class.java.name.substringBeforeLast(delimiter = ".") + "."
    }
}
