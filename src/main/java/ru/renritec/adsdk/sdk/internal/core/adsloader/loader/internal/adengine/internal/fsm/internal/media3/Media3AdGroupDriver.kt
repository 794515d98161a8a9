/*
 * Holds the Media3 AdPlaybackState for one ad group and edits it as ads in that group get media,
 * fail to load, play or are skipped. The constructor first hard-resets the group to the number of
 * ordered ad breaks, so later calls address ads by AdBreakIndex within that group. Each public
 * method replaces adPlaybackState with a new state built from the old one and then passes it to
 * the updateAdPlaybackState callback. Most per-ad methods also zero the ad resume position. Every
 * edit reads and rewrites the single adPlaybackState field without locking, so the calls run in
 * sequence.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3

import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.PlayerAdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.util.convertToPlayerIndex
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.common.util.debugPrint
import ru.renritec.adsdk.sdk.internal.common.util.forceSkipAdGroup
import ru.renritec.adsdk.sdk.internal.common.util.hardResetGroup
import ru.renritec.adsdk.sdk.internal.common.util.toUs
import ru.renritec.adsdk.sdk.internal.common.util.withAdLoadErrorSafe
import ru.renritec.adsdk.sdk.internal.common.util.withPlayedAdSafe
import ru.renritec.adsdk.sdk.internal.common.util.withSkippedAdSafe
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

@OptIn(UnstableApi::class)
internal class Media3AdGroupDriver(
    parentLogTag: String,
    initialAdPlaybackState: AdPlaybackState,
    adGroupIndex: Int,
    adGroup: AdvertItemAdGroup,
    updateAdPlaybackState: (AdPlaybackState) -> Unit,
) {

    /**
     * Every AdPlaybackState edit below uses this converted index, which depends on the group type,
     * and not the raw adGroupIndex parameter.
     */
    private val adGroupIndex: PlayerAdGroupIndex =
        adGroupIndex.convertToPlayerIndex(adGroup.type)

    private val adPlaybackUpdater: (AdPlaybackState) -> Unit = updateAdPlaybackState
    /**
     * Public and mutable: each method builds on the current value, so anything assigned here from
     * outside becomes the base for the next edit.
     */
    var adPlaybackState: AdPlaybackState = initialAdPlaybackState

    init {
        // this.adGroupIndex is needed because the constructor parameter with the same name shadows
        // the converted field inside init. The reset state is stored but not dispatched, so the
        // callback first sees it with the next method call.
        adPlaybackState = initialAdPlaybackState.hardResetGroup(
            adGroupIndex = this.adGroupIndex.value,
            adGroupSize = adGroup.adBreaksOrdered.size,
        )
    }

    private fun dispatchState(state: AdPlaybackState) {
        adPlaybackUpdater.invoke(state)
    }

    /**
     * Marks the ad at adBreakIndex as a load error and zeroes the resume position, then dispatches
     * the new state.
     */
    fun adBreakLoadError(adBreakIndex: AdBreakIndex) {
        adPlaybackState = adPlaybackState.withAdLoadErrorSafe(
            adGroupIndex = adGroupIndex.value,
            adIndexInAdGroup = adBreakIndex.value,
        ).hardResetPosition()
        dispatchState(adPlaybackState)
        logDebug { "adBreakLoadError: ${adPlaybackState.debugPrint()}" }
    }

    /**
     * Marks the ad at adBreakIndex as played and zeroes the resume position, so the next ad does
     * not start at an offset remembered from this one.
     */
    fun adBreakPlayed(adBreakIndex: AdBreakIndex) {
        adPlaybackState = adPlaybackState.withPlayedAdSafe(
            adGroupIndex = adGroupIndex.value,
            adIndexInAdGroup = adBreakIndex.value,
        ).hardResetPosition()
        dispatchState(adPlaybackState)
        logDebug { "adBreakPlayed: ${adPlaybackState.debugPrint()}" }
    }

    /**
     * Builds a MediaItem from the ad URL and makes only the ad at adBreakIndex available. Other
     * ads in the group keep their current states.
     */
    fun insertAdBreakNow(adBreakIndex: AdBreakIndex, adUrl: String) {
        val mediaItem = MediaItem.Builder().setUri(adUrl).build()
        adPlaybackState = adPlaybackState
            .withAvailableAdMediaItem(
                adGroupIndex.value,
                adBreakIndex.value,
                mediaItem
            )
            .hardResetPosition()
        dispatchState(adPlaybackState)
        logDebug {
            "insertAdBreakNow: ${adPlaybackState.debugPrint()}"
        }
    }

    /**
     * Skips the whole group through forceSkipAdGroup. Unlike the per-ad methods, it leaves the
     * resume position unchanged.
     */
    fun killAdGroupNow() {
        adPlaybackState = adPlaybackState.forceSkipAdGroup(
            adGroupIndex = adGroupIndex.value,
        )
        dispatchState(adPlaybackState)
        logDebug {
            "killAdGroupNow: ${adPlaybackState.debugPrint()}"
        }
    }

    /**
     * Starts playback part-way into the group: every ad before adBreakIndex is marked skipped,
     * then the target ad gets its media item. For example, adBreakIndex 2 skips ads 0 and 1 and
     * makes ad 2 available. With index 0 the loop runs zero times.
     */
    fun launchAdGroupNow(adBreakIndex: AdBreakIndex, adUrl: String) {
        // Прыгаем по вставке рекламы с 0 позиции
        // Все рекламы до текущей позицииы скипаем
        for (index in 0..<adBreakIndex.value) {
            adPlaybackState = adPlaybackState.withSkippedAd(
                adGroupIndex.value,
                index
            )
        }
        val mediaItem = MediaItem.Builder().setUri(adUrl).build()

        adPlaybackState = adPlaybackState
            .withAvailableAdMediaItem(
                adGroupIndex.value,
                adBreakIndex.value,
                mediaItem
            )
            .hardResetPosition()
            .also { downloaded -> logDebug { "launchAdGroupNow: ${downloaded.debugPrint()}" } }
        dispatchState(adPlaybackState)
    }

    /**
     * Sets the resume offset inside the current ad to zero. It runs after each per-ad change so
     * that an offset stored by rememberAdPosition does not carry over to another ad.
     */
    private fun AdPlaybackState.hardResetPosition(): AdPlaybackState {
        return withAdResumePositionUs(0)
    }

    /**
     * Stores where playback stopped inside the current ad. The Long is treated as milliseconds and
     * converted to microseconds through asMs and toUs, because withAdResumePositionUs takes
     * microseconds.
     */
    fun rememberAdPosition(adPosition: Long) {
        adPlaybackState = adPlaybackState
            .withAdResumePositionUs(adPosition.asMs().toUs().value)
        dispatchState(adPlaybackState)
    }

    /**
     * Marks the ad at adBreakIndex as skipped and zeroes the resume position, so any remembered
     * offset does not apply to the ad that follows.
     */
    fun skipAdBreakNow(adBreakIndex: AdBreakIndex) {
        adPlaybackState = adPlaybackState
            .withSkippedAdSafe(
                adGroupIndex = adGroupIndex.value,
                adIndexInAdGroup = adBreakIndex.value
            )
            .hardResetPosition()
        dispatchState(adPlaybackState)
        logDebug {
            "skipAdBreakNow: ${adPlaybackState.debugPrint()}"
        }
    }

    // Сообщение формируется, но никуда не выводится.
    private inline fun logDebug(message: () -> String) {
        message()
    }
}
