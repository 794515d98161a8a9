/*
 * The four states playback can be in, each a singleton object.
 */
package one.premier.features.player.state.viewer

sealed interface PlaybackState {
    data object Playing : PlaybackState
    data object Paused : PlaybackState
    data object Ended : PlaybackState
    data object Error : PlaybackState
}
