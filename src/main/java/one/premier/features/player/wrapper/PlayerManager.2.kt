package one.premier.features.player.wrapper

import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import one.premier.features.player.wrapper.player.mediaSession.MediaSessionPlayerWrapper

/**
 * Yields null instead of failing when the current wrapper is another type. The same rule applies
 * to mediaSessionWrapper below.
 */
val PlayerManager.exoPlayerWrapper: ExoPlayerWrapper?
    get() {
        return when (val playerWrapper = currentPlayerWrapper) {
            is ExoPlayerWrapper -> playerWrapper
            else -> null
        }
    }

val PlayerManager.mediaSessionWrapper: MediaSessionPlayerWrapper?
    get() {
        return when (val playerWrapper = currentPlayerWrapper) {
            is MediaSessionPlayerWrapper -> playerWrapper
            else -> null
        }
    }
