package tech.galvatix.player.components.playbackparam

import tech.galvatix.player.pub.component.PlayerEventListener

/**
 * Holder of essential playback parameters.
 */
interface PlaybackParamsHolder : PlayerEventListener {

    /**
     * Current Playback params.
     */
    val playbackParam: PlaybackParam?

    /**
     * Add listener to listen to [PlaybackParamsHolder] events changes.
     * @param listener [PlaybackParamsChangeListener] instance to add.
     */
    fun addListener(listener: PlaybackParamsChangeListener)

    /**
     * Remove listener to listen to [PlaybackParamsHolder] events changes.
     * @param listener [PlaybackParamsChangeListener] instance to remove.
     */
    fun removeListener(listener: PlaybackParamsChangeListener)

    /**
     * Remove all instances of listeners to listen to [PlaybackParamsHolder] events changes.
     */
    fun removeAllListeners()

    /**
     * Called on each new content and each re-prepare of the current one. In
     * PlaybackParamsHolderImpl, playbackParam still holds the previous value during this call.
     */
    interface PlaybackParamsChangeListener {
        /**
         * On playback params changed.
         */
        fun onPlaybackParamsChanged(params: PlaybackParam)
    }
}
