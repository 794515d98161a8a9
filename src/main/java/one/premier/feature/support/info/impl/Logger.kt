/*
 * Module-wide helpers that forward debug, info and warning messages to one Logger tagged
 * SupportInfoFeature, which is created lazily on first use.
 */
package one.premier.feature.support.info.impl

import kotlin.LazyThreadSafetyMode
import one.premier.logging.entity.Logger

internal val logger: Logger? by lazy(LazyThreadSafetyMode.NONE) {
    Logger("SupportInfoFeature")
}

internal fun logd(message: String) {
    logger?.d { message }
}

internal fun logi(message: String) {
    logger?.i { message }
}

internal fun logw(throwable: Throwable, message: String) {
    logger?.w(throwable = throwable) { message }
}
