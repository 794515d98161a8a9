/*
 * Immutable, Compose-stable data for one episode entry in a season list; the label, duration,
 * progress and thumbnail may each be null.
 */
package one.premier.features.player.data.states

import androidx.compose.runtime.Stable

@Stable
data class MssEpisode(
    val videoId: String,
    val title: String,
    val description: String,
    val label: String?,
    val durationText: String?,
    val normalizedProgress: Float?,
    val thumbnailUrl: String?,
    val canBeWatched: Boolean
)
