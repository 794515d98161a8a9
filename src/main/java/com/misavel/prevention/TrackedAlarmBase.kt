/*
 * Abstract base that adds nothing and passes its three dependencies unchanged to
 * PreferencesSyncer.
 */
package com.misavel.prevention

internal abstract class TrackedAlarmBase(
    appLifecycleTracker: BaseEventEmitter,
    alarmClock: RequestBase,
    preferencesStorage: PreferencesStorage,
) : PreferencesSyncer(appLifecycleTracker, alarmClock, preferencesStorage)
