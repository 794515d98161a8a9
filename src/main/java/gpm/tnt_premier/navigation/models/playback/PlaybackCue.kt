/*
 * A closed, serializable set of timed cues, each with a string id. A Skip always has both a start
 * and an end time. A Navigate also names a target videoId and may leave its end time null.
 */
package gpm.tnt_premier.navigation.models.playback

import java.io.Serializable

sealed class PlaybackCue : Serializable {

    abstract val id: String

    data class Skip(
        override val id: String,
        val title: String,
        val timeMsFrom: Long,
        val timeMsTo: Long,
    ) : PlaybackCue()

    data class Navigate(
        override val id: String,
        val title: String,
        val timeMsFrom: Long,
        val timeMsTo: Long?,
        val videoId: String,
    ) : PlaybackCue()
}
