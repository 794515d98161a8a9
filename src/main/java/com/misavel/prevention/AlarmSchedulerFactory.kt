/*
 * Builds a ForegroundMonitor from the context, its activity manager and the given clock.
 */
package com.misavel.prevention

fun createAlarmScheduler(appContext: AppContext, alarmClock: RequestBase): DispatcherBase {
    return ForegroundMonitor(
        appContext,
        ActivityManagerProvider.provide(appContext),
        alarmClock
    )
}
