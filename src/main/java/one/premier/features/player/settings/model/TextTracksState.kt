/*
 * Text track section state, where both the selection and the list may be null.
 */
package one.premier.features.player.settings.model

import kotlinx.collections.immutable.ImmutableList

import one.premier.base.player.data.TextTrackModel

internal data class TextTracksState(
    val currentTextTrack: TextTrackModel? = null,
    val textTracks: ImmutableList<TextTrackModel?>? = null,
    val isEnabled: Boolean = true,
) {
    /**
     * Needs at least two entries; a null list counts as zero, so a one-entry list yields false.
     */
    val areSubsAvailable get() = (textTracks?.size ?: 0) > 1
}
