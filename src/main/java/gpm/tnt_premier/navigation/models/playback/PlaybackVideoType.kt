/*
 * Classifies the kind of video being played; every case is a singleton object except Episode,
 * which carries per-episode details.
 */
package gpm.tnt_premier.navigation.models.playback

import java.io.Serializable

sealed class PlaybackVideoType : Serializable {

    object Movie : PlaybackVideoType()

    /**
     * All four fields are nullable, so callers must handle any of them being absent.
     */
    data class Episode(
        val filmTitle: String?,
        val filmUmaId: String?,
        val season: Int?,
        val episode: Int?
    ) : PlaybackVideoType()

    object Trailer : PlaybackVideoType()

    object Exclusive : PlaybackVideoType()

    object ContinueViewAndHistory : PlaybackVideoType()

    object Unknown : PlaybackVideoType()

}
