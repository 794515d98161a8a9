/*
 * Declares a single deprecated method that shows video; callers must pass both flags, while
 * afterPause and sourceInfo may be left out.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.SourceInfo

interface ValvoroTVPlayerInternalInterface {
    @Deprecated(
        message = "Internal method. Will be removed from API"
    )
    fun showVideo(
        autoPlayback: Boolean,
        needNewPlayerInstance: Boolean,
        afterPause: Boolean = false,
        sourceInfo: SourceInfo? = null
    )
}
