package one.premier.features.player.data

/**
 * Media3 playback state of the player (Player.STATE_IDLE..STATE_ENDED), with UNDEFINED before the
 * player has reported any.
 */
enum class ExoPlayerState {
    UNDEFINED,
    IDLE,
    BUFFERING,
    READY,
    ENDED;

    /**
     * The player is ready and showing frames.
     */
    val isPlaying: Boolean
        get() = this == READY

    /**
     * Playback has been prepared: ready, or buffering inside already loaded content.
     */
    fun isPlaybackReady(): Boolean = this == READY || this == BUFFERING
}
