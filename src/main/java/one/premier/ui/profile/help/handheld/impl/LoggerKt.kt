/*
 * Provides a logger for this package, tagged with LOG_TAG and created lazily on first access.
 */
package one.premier.ui.profile.help.handheld.impl

import one.premier.logging.entity.Logger

const val LOG_TAG = "profile-screen"

val logger: Logger by lazy {
    Logger(LOG_TAG)
}
