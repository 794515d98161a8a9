/*
 * Ad event that marks the start or end of a whole player ad group, with no ad break index. The
 * private constructor leaves START and END as the only ways to build one, and each wraps the raw
 * Int in PlayerAdGroupIndex.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.PlayerAdGroupIndex

internal class AdGroupEvent
private constructor(
    @param:AdAction val action: Int,
    val adGroupIndex: PlayerAdGroupIndex,
) : AdEvent {

    companion object {
        fun START(adGroupIndex: Int): AdGroupEvent =
            AdGroupEvent(AdAction.START, PlayerAdGroupIndex(adGroupIndex))

        fun END(adGroupIndex: Int): AdGroupEvent =
            AdGroupEvent(AdAction.END, PlayerAdGroupIndex(adGroupIndex))
    }

}
