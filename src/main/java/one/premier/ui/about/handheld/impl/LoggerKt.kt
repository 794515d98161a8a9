package one.premier.ui.about.handheld.impl

import one.premier.logging.entity.Logger

const val LOG_TAG = "about-screen"

/**
 * The logger is created on first access, not at load.
 */
private val loggerLazy = lazy { Logger(LOG_TAG) }
val logger: Logger by loggerLazy
