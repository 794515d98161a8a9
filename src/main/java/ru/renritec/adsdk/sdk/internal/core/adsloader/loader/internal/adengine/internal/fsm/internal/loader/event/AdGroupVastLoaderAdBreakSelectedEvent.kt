/*
 * Event with the same three fields as the received event: the ad break index, the request URL and
 * the parsed Vast. It reaches the loader state machine under its own type, so the machine can tell
 * the two apart.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class AdGroupVastLoaderAdBreakSelectedEvent(
    val adBreakIndex: AdBreakIndex,
    val requestUrl: String,
    val result: Vast,
) : AdGroupVastLoaderEvent
