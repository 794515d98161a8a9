package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.event

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent

/**
 * события для [AdGroupVastHolder]
 */
sealed interface AdGroupVastHolderEvent : FsmEvent
