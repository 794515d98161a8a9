package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event

/**
 * Событие позиции рекламы.
 *
 * @param position - позиция рекламы
 * @param duration - продолжительность рекламы
 */
internal class AdPositionEvent(
    val position: Long,
    val duration: Long,
) : AdEvent
