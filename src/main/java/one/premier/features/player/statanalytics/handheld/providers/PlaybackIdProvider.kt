/*
 * Gives the current playback id as a string.
 */
package one.premier.features.player.statanalytics.handheld.providers

interface PlaybackIdProvider {
    fun getId(): String
}
