/*
 * Thin wrappers that send the auth module's messages to Timber under one shared tag, at error,
 * debug, info and warning levels.
 */
package one.premier.core.auth.impl

import timber.log.Timber

const val LOG_TAG = "auth"

internal fun loge(message: String) {
	Timber.tag(LOG_TAG).e(message)
}

internal fun loge(t: Throwable, message: String? = null) {
	Timber.tag(LOG_TAG).e(t, message)
}

internal fun logd(message: String) {
	Timber.tag(LOG_TAG).d(message)
}

internal fun logi(message: String) {
	Timber.tag(LOG_TAG).i(message)
}

internal fun logw(message: String) {
	Timber.tag(LOG_TAG).w(message)
}
