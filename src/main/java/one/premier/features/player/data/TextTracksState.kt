/*
 * Subtitle state: selected track, track list and enabled flag.
 */
package one.premier.features.player.data

import kotlinx.collections.immutable.ImmutableList
import one.premier.base.player.data.TextTrackModel

data class TextTracksState(
    val currentTextTrack: TextTrackModel? = null,
    val textTracks: ImmutableList<TextTrackModel>? = null,
    val isEnabled: Boolean = true,
) {
    /**
     * Needs at least two tracks; a null list counts as zero.
     */
    val areSubsAvailable: Boolean
        get() = (textTracks?.size ?: 0) > 1
}
