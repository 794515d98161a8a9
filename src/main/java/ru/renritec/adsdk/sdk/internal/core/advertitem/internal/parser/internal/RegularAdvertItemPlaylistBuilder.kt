/*
 * Builds playlists for ordinary videos. It keeps pre-, mid- and post-roll groups, and any break
 * starting close to or past the content end is moved to the end.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

private const val END_OFFSET_OF_SKIP_POST_ROLL = 2_000

internal class RegularAdvertItemPlaylistBuilder(
    private val contentDuration: Ms,
    maxAdBreaksInAdGroup: Int = 5
) : BaseAdvertItemPlaylistBuilder(contentDuration = contentDuration, maxAdBreaksInAdGroup = maxAdBreaksInAdGroup) {

    override val tag = "RegularAdvertItemPlaylistBuilder"

    // пре-ролл, мид-ролл, пост-ролл
    override val supportedRollRealTypes: List<Int> = listOf(0, 1, 2)

    override fun absoluteOffset(startOffsetMs: Ms): Ms {
        // For example, with content 60000 and start 58500, the difference 1500 is below 2000, so
        // the break becomes a post-roll at 60000. A start of 61000 gives a negative difference and
        // is snapped to 60000 as well.
        if (contentDuration.value - startOffsetMs.value < END_OFFSET_OF_SKIP_POST_ROLL) {
            return contentDuration
        }
        return startOffsetMs
    }
}
