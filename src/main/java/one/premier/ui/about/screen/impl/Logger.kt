package one.premier.ui.about.screen.impl

import one.premier.logging.entity.Logger

const val LOG_TAG = "about-screen"

/**
 * The Logger is built on first use of logger, not when this file loads.
 */
private val loggerHolder = lazy { Logger(LOG_TAG) }
val logger: Logger by loggerHolder

fun logd(message: String) = logger.d { message }
fun logi(message: String) = logger.i { message }
fun logw(t: Throwable, message: String? = null) = logger.w(t) { message.orEmpty() }

// No message supplier is passed when there is no message
fun loge(t: Throwable, message: String? = null) = logger.e(t, message?.let { text -> { text } })
