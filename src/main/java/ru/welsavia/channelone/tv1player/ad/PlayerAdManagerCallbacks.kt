/*
 * Receives ad lifecycle events from the ad manager: creative request, start, end and error,
 * overlay clicks, timer, buffering and key presses. It also gets one finish call per slot kind,
 * each saying whether that slot showed an ad.
 */
package ru.welsavia.channelone.tv1player.ad

import android.view.KeyEvent
import ru.welsavia.channelone.tv1player.player.model.AdType
import tv.valvoro.ads.entries.AdData

internal interface PlayerAdManagerCallbacks {

    fun onRequestAd(adType: AdType)
    fun onStartPlayingAd(ad: AdData, adType: AdType)
    fun onEndPlayingAd()
    fun onAdError(adType: AdType)
    fun onAdOverlayGoTo()
    fun onAdOverlayTimeUpdate(durationSec: Int)
    fun onAdOverlayBuffering(isBuffered: Boolean)
    fun onKeyPressed(keyCode: Int, event: KeyEvent?)

    fun finishPreRollSlot(isPrerollShown: Boolean = false)
    /**
     * Unlike the other finish calls, the shown flag has no default and the slot end time may be
     * null.
     */
    fun finishMidRollSlot(midRollSlotEndTimeMs: Long?, isMidrollShown: Boolean)
    fun finishPauseRollSlot(isPauseRollShown: Boolean = false)
    fun finishCatchupPreRollSlot(isCatchupPrerollShown: Boolean = false)
    fun finishCatchupPauseRollSlot(isCatchupPauseRollShown: Boolean = false)
    fun finishUndefinedSlot()
}
