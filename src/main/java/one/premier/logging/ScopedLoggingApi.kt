package one.premier.logging

import java.util.concurrent.ConcurrentHashMap
import one.premier.logging.entity.LogTags
import one.premier.logging.entity.Logger
import one.premier.logging.entity.ModuleFeatureId
import org.koin.java.KoinJavaComponent

/**
 * Registers a module's logging feature once per id. The feature hands every call to the
 * LoggingFeature registered in Koin (looked up on first use), with tags written as "module:tag",
 * and keeps one logger per tag.
 */
object ScopedLoggingApi {

    private val features = ConcurrentHashMap<ModuleFeatureId, LoggingFeature>()

    fun register(id: ModuleFeatureId): LoggingFeature =
        features.getOrPut(id) { ScopedLoggingFeature(id) }

    private class ScopedLoggingFeature(private val id: ModuleFeatureId) : LoggingFeature {

        private val delegate: LoggingFeature by lazy {
            KoinJavaComponent.get<LoggingFeature>(LoggingFeature::class.java)
        }

        private val loggers = ConcurrentHashMap<String, Logger>()

        private fun scoped(tag: String) = "${id.name}:$tag"

        override fun i(tag: String, lazyMessage: () -> String) = delegate.i(scoped(tag), lazyMessage)

        override fun d(tag: String, lazyMessage: () -> String) = delegate.d(scoped(tag), lazyMessage)

        override fun w(tag: String, throwable: Throwable?, lazyMessage: () -> String) =
            delegate.w(scoped(tag), throwable, lazyMessage)

        override fun e(tag: String, throwable: Throwable, lazyMessage: (() -> String)?) =
            delegate.e(scoped(tag), throwable, lazyMessage)

        override fun createLogger(tag: String): Logger = delegate.createLogger(scoped(tag))

        override fun createLogger(tag: LogTags): Logger = createLogger(tag.name)

        override fun getOrRegisterLogger(tag: String): Logger =
            loggers.getOrPut(tag) { createLogger(tag) }
    }
}
