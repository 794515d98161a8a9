package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * событие, если получен vast для одного из adBreak-ов
 */
class AdGroupVastHolderVastReceivedEvent(
	val adBreakIndex: AdBreakIndex,
	val vast: Vast,
) : AdGroupVastHolderEvent
