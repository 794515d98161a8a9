/*
 * Ad event that marks the start or end of one ad break inside a player ad group. The constructor
 * is private, so instances come only from the START and END factories, which wrap raw Ints in
 * PlayerAdGroupIndex and AdBreakIndex. Only END can set isInterrupted, so a START event always has
 * it false.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.PlayerAdGroupIndex

internal class AdBreakEvent private constructor(
    @param:AdAction val action: Int,
    val adGroupIndex: PlayerAdGroupIndex,
    val adBreakIndex: AdBreakIndex,
    val isInterrupted: Boolean = false,
) : AdEvent {

    companion object {
        fun START(
            adGroupIndex: Int,
            adBreakIndex: Int,
        ): AdBreakEvent = AdBreakEvent(
            action = AdAction.START,
            adGroupIndex = PlayerAdGroupIndex(adGroupIndex),
            adBreakIndex = AdBreakIndex(adBreakIndex),
        )

        fun END(
            adGroupIndex: Int,
            adBreakIndex: Int,
            isInterrupted: Boolean = false,
        ): AdBreakEvent = AdBreakEvent(
            action = AdAction.END,
            adGroupIndex = PlayerAdGroupIndex(adGroupIndex),
            adBreakIndex = AdBreakIndex(adBreakIndex),
            isInterrupted = isInterrupted,
        )
    }

}
