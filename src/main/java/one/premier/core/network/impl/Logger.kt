/*
 * Thin wrappers that send debug, info, warning and error messages through Timber, always tagged
 * with the shared network tag.
 */
package one.premier.core.network.impl

import timber.log.Timber

const val LOG_TAG = "network"

inline fun logd(message: String) {
    Timber.tag(LOG_TAG).d(message)
}

inline fun loge(message: String) {
    Timber.tag(LOG_TAG).e(message)
}

/**
 * Unlike the other helpers, the message here is optional.
 */
inline fun loge(t: Throwable, message: String? = null) {
    Timber.tag(
        LOG_TAG
    ).e(t, message);
}

inline fun logi(message: String) {
    Timber.tag(LOG_TAG).i(message)
}

inline fun logw(message: String) {
    Timber.tag(LOG_TAG).w(message)
}
