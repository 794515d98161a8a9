/*
 * Sealed parent of the player-state ad events, so a when over AdEvent must cover each subtype
 * declared in this package.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent

internal sealed interface AdEvent : FsmEvent
