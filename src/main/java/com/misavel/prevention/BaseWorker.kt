/*
 * Base for workers that run as actors on a coroutine dispatcher, Default unless given, and hold an
 * AlarmClock.
 */
package com.misavel.prevention

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class BaseWorker(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val alarmClock: AlarmClock
) : ActorBase(dispatcher) {

    companion object {
        /**
         * Drawn once from AlarmClock.nextId(), so every subclass shares this single id.
         */
        val alarmClockId: Int = AlarmClock.nextId()
    }

}
