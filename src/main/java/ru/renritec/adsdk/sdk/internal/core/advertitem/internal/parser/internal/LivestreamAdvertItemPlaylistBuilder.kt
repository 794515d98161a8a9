/*
 * Builds playlists for live streams, where there is no content length: the content duration is
 * zero, offsets are used as given, and only pre-roll groups at offset 0 are kept.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.asMs

internal class LivestreamAdvertItemPlaylistBuilder(maxAdBreaksInAdGroup: Int = 5) :
    BaseAdvertItemPlaylistBuilder(contentDuration = 0L.asMs(), maxAdBreaksInAdGroup = maxAdBreaksInAdGroup) {

    override val tag = "LivestreamAdvertItemPlaylistBuilder"

    // только пре-ролл
    override val supportedRollRealTypes: List<Int> = listOf(0)

    /**
     * No snapping is done, so any non-zero offset is classified as mid-roll and then rejected.
     */
    override fun absoluteOffset(startOffsetMs: Ms): Ms {
        return startOffsetMs
    }
}
