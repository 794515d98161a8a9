package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event

/**
 * Событие зависания рекламы.
 */
internal object AdStuckEvent : AdEvent
