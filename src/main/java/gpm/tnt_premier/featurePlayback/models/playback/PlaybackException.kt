/*
 * Unchecked playback errors; the one subtype carries player-reported what, extra and data.
 */
package gpm.tnt_premier.featurePlayback.models.playback

sealed class PlaybackException : RuntimeException() {

    class DmpPlayerException(val what: Int, val extra: Int, val data: Any?) : PlaybackException()
}
