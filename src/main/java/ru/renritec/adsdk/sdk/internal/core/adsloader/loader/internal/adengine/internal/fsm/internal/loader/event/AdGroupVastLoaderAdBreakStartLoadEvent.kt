/*
 * Event that carries an ad break index and the URL to load for it, with no Vast result yet.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex

internal class AdGroupVastLoaderAdBreakStartLoadEvent(
    val adBreakIndex: AdBreakIndex,
    val url: String,
) : AdGroupVastLoaderEvent
