package one.premier.features.player.statanalytics.handheld.sender

import one.premier.logging.entity.Logger

/**
 * Writes a stat sender log line with the stat's parameters. With a [throwable] the line is an
 * error, tagged with [errorType]; without one it is an info line.
 */
internal fun Logger.log(
    message: String,
    statParams: Map<String, String>,
    throwable: Throwable? = null,
    errorType: String? = null,
) {
    if (throwable != null) {
        e(throwable) { "$message, errorType:$errorType, params:$statParams" }
    } else {
        i { "$message, params:$statParams" }
    }
}
