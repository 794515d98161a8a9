/*
 * Event that carries a parsed Vast result for one ad break to the loader state machine, along with
 * the URL the result was requested from.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class AdGroupVastLoaderAdBreakReceivedEvent(
    val adBreakIndex: AdBreakIndex,
    val requestUrl: String,
    val result: Vast,
) : AdGroupVastLoaderEvent
