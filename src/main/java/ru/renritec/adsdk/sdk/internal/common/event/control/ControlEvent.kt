package ru.renritec.adsdk.sdk.internal.common.event.control

import ru.renritec.adsdk.sdk.internal.common.event.Event

/**
 * Служебное событие
 */
internal sealed interface ControlEvent : Event
