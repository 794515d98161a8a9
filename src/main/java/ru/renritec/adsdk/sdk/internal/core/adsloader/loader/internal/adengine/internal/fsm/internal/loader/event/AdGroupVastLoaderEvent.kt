/*
 * Common marker type for the loader events in this package, making each of them an FsmEvent that
 * the state machine accepts.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent

internal interface AdGroupVastLoaderEvent : FsmEvent
