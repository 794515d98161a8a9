/*
 * Abstract layer over PreferencesSyncer that passes its three dependencies straight through and
 * adds no members.
 */
package com.misavel.prevention

internal abstract class BasePreferencesManager(
    appLifecycleTracker: BaseEventEmitter,
    alarmClock: RequestBase,
    preferencesStorage: PreferencesStorage
) : PreferencesSyncer(
    appLifecycleTracker = appLifecycleTracker,
    alarmClock = alarmClock,
    preferencesStorage = preferencesStorage
)
