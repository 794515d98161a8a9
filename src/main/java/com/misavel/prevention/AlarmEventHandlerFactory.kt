/*
 * Builds an AlarmEventHandler from an AlarmClock and returns it as a plain BaseWorker.
 */
package com.misavel.prevention

internal object AlarmEventHandlerFactory {
    fun create(alarmClock: AlarmClock): BaseWorker = AlarmEventHandler(alarmClock = alarmClock)
}
