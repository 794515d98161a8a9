/*
 * Defines the ad manager contract the player relies on. It extends AdPlayer and takes session
 * inputs once: EPG, data source and two template resolvers. It also receives playhead and bitrate
 * updates, and exposes abort, skip, clear and release controls for the current ad.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource

internal interface PlayerAdManager : AdPlayer {

    fun initializeSessionData(
        epgProvider: EpgProvider?,
        playerDataSource: PlayerDataSource,
        adMustacheResolver: AdMustacheResolver,
        adBracketResolver: AdBracketsResolver
    )

    fun isAdPlaying(): Boolean

    fun updateMediaPlayHeadTimestamp(timestampMs: Long)

    fun updateMainContentBitrate(bitrateKbps: Int)

    fun release()

    fun abortCurrentAd(): AdType?

    fun skipCurrentAd()

    fun clearCurrentAd()

    /** Reset previous calculated last ad slot end timestamp */
    fun resetLastAdSlotEndTimestamp()
}
