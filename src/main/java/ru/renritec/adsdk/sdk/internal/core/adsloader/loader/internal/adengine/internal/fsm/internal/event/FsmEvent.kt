package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event

import ru.renritec.adsdk.sdk.internal.common.event.Event

/**
 * Событие как часть [AdEngine], предназначенное для перехода из одного состояния [State] в другое.
 */
interface FsmEvent : Event
