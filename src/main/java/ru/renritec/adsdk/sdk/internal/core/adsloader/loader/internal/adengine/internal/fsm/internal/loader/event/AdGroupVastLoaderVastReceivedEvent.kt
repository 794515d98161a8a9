/*
 * Event that carries a parsed Vast for an ad break index, without the request URL that the other
 * two result events also hold.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class AdGroupVastLoaderVastReceivedEvent(
    val adBreakIndex: AdBreakIndex,
    val result: Vast,
) : AdGroupVastLoaderEvent
