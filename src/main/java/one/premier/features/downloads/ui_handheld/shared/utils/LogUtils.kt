/*
 * Hands every caller of getDownloadsUiLogger the same logger, created once under DOWNLOADS_TAG.
 */
package one.premier.features.downloads.ui_handheld.shared.utils

import one.premier.logger.DummyLog
import one.premier.logger.Logger

const val DOWNLOADS_TAG = "UI_DOWNLOADS_TAG"

private val downloadsLogger = Logger.createLogger(DOWNLOADS_TAG)

fun getDownloadsUiLogger(): DummyLog {
    return downloadsLogger
}
