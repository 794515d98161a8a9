/*
 * Tracked alarm base whose state is always a new, empty Preferences2.
 */
package com.misavel.prevention

internal class LifecycleStateFactory(
    appLifecycleTracker: BaseEventEmitter,
    alarmClock: RequestBase,
    preferencesStorage: PreferencesStorage
) : TrackedAlarmBase(appLifecycleTracker, alarmClock, preferencesStorage) {

    override fun createState(): Preferences2 {
        return Preferences2()
    }
}
