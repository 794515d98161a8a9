package ru.renritec.adsdk.sdk.internal.common.event.control

/**
 * Событие на пропуск всех ожидающих реклам.
 */
internal object SkipPendingAdsEvent : ControlEvent
