package one.premier.features.player.provider.info.player

import one.premier.logging.entity.Logger

/**
 * Logs a player info event (media item transitions, source loads) at INFO level; the message is
 * built only if the logger writes it.
 */
internal fun Logger.logEvent(lazyMessage: () -> String) = i(lazyMessage)
