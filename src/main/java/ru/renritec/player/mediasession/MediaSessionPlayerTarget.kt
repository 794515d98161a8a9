/*
 * Player target whose asynchronous initialization builds a MediaSessionPlayer from the given
 * builder, identified by tag.
 */
package ru.renritec.player.mediasession

import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.base.AsyncPlayerTarget

class MediaSessionPlayerTarget(
    private val builder: MediaSessionPlayerBuilder,
    override val tag: String = DEFAULT_PLAYER_TAG
): AsyncPlayerTarget<MediaSessionPlayer>() {

    companion object {
        const val DEFAULT_PLAYER_TAG = "MEDIA_SESSION_PLAYER_TAG"
    }

    /**
     * Each call runs build again, creating a new scope and a new controller.
     */
    override suspend fun initializeAsync(): PlayerTarget.Status.Initialized<MediaSessionPlayer> {
        return PlayerTarget.Status.Initialized(builder.build())
    }
}
