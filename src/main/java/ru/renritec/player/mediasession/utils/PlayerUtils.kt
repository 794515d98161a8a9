/*
 * Casts a Player or PlaybackProvider to MediaSessionPlayer, either to a nullable result or to one
 * that must succeed.
 */
package ru.renritec.player.mediasession.utils

import androidx.media3.common.Player
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.mediasession.MediaSessionPlayer

public fun Player.asMediaSessionPlayer(): MediaSessionPlayer? = this as? MediaSessionPlayer

public fun Player.asRequiredMediaSessionPlayer(): MediaSessionPlayer {
    // Throws IllegalStateException when this instance is not itself a MediaSessionPlayer.
    return checkNotNull(asMediaSessionPlayer())
}

public fun PlaybackProvider.asMediaSessionPlayer(): MediaSessionPlayer? = this as? MediaSessionPlayer

public fun PlaybackProvider.asRequiredMediaSessionPlayer(): MediaSessionPlayer {
    return checkNotNull(asMediaSessionPlayer())
}
