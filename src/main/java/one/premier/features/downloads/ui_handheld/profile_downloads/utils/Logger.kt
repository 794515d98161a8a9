/*
 * Exposes one Logger tagged with LOG_TAG, resolved from Koin on first access and reused
 * afterwards.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.utils

import one.premier.logging.entity.Logger
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

const val LOG_TAG = "profile-downloads"

/**
 * The lazy delegate is synchronized by default, so concurrent first reads resolve Koin only once.
 */
private val lazyLogger = lazy {
    KoinJavaComponent.get<Logger>(Logger::class.java, null) { parametersOf(LOG_TAG) }
}

internal val logger: Logger
    get() = lazyLogger.value
