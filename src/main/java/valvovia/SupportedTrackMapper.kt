/*
 * Builds one object per input value, using fixed renderer and group indexes. Kind 0 makes an
 * AdvertPlaylistItem from the builder receiver, and any other kind makes a download SupportedTrack
 * for the given track index in a media track group.
 */
package valvovia

import androidx.media3.common.Format
import androidx.media3.common.Tracks
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal.BaseAdvertItemPlaylistBuilder
import ru.renritec.player.offline.impls.selector.SimpleDownloadTrackSelector

// kind selects which of the two mapping functions this instance performs
class SupportedTrackMapper(
    private val receiver: Any?,
    private val rendererIndex: Long,
    private val groupIndex: Int,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                // The Long value is cast only to check its type; the item does not use it.
                value as Long
                AdvertPlaylistItem(receiver as BaseAdvertItemPlaylistBuilder, rendererIndex, groupIndex)
            }
            else -> {
                val group = receiver as Tracks.Group
                val trackIndex = value as Int
                val trackFormat: Format = group.getTrackFormat(trackIndex)
                SimpleDownloadTrackSelector.SupportedTrack(group, trackIndex, trackFormat, rendererIndex, groupIndex)
            }
        }
}
