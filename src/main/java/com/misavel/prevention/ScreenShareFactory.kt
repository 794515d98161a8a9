/*
 * Builds a ScreenShareMonitor, looking up its DisplayManager from the app context and passing
 * every other dependency through unchanged.
 */
package com.misavel.prevention

object ScreenShareFactory {
    fun createScreenShareMonitor(
        currentTime: Clock2,
        appContext: AppContext,
        alarmClock: RequestBase,
        appLifecycleTracker: BaseEventEmitter,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: BaseAction,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: BaseStateEvent,
        preferencesManager: PreferencesSyncer
    ): InitializationRequest {
        // If getDisplayManager yields null, the monitor answers Init with NoDisplayManager and
        // never registers a display listener, so no display changes are reported.
        return ScreenShareMonitor(
            currentTime = currentTime,
            displayManager = SystemServiceProvider.getDisplayManager(appContext),
            alarmClock = alarmClock,
            appLifecycleTracker = appLifecycleTracker,
            eventsCounterManager = eventsCounterManager,
            eventsManager = eventsManager,
            configManager = configManager,
            resultHandler = resultHandler,
            eventCommonParametersManager = eventCommonParametersManager,
            preferencesManager = preferencesManager
        )
    }
}
