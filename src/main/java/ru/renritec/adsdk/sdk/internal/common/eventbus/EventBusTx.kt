package ru.renritec.adsdk.sdk.internal.common.eventbus

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.common.event.Event

/**
 * Интерфейс на единственно возможный метод - [emit]
 */
interface EventBusTx<in T: Event> {
    /**
     * EventBus launches delivery, so this returns without waiting for listeners.
     */
    @AnyThread
    fun emit(value: T)
}
