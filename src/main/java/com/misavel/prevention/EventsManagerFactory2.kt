/*
 * Builds the RatDetectManager implementation: create hands each supplied collaborator to a
 * RatDetector in the same order, with a newly constructed InputEventRelay as the first argument.
 */
package com.misavel.prevention

class EventsManagerFactory2() {
    companion object {
        fun create(
            appLifecycleTracker: BaseEventEmitter,
            eventsCounterManager: EventsCounterBase,
            eventsManager: HandlerAction,
            configManager: ConfigManager,
            alarmClock: RequestBase,
            resultHandler: BaseEventHandler,
            eventCommonParametersManager: BaseStateEvent,
            preferencesManager: PreferencesSyncer,
        ): RatDetectManager {
            // Every call constructs a new detector and relay, and the companion keeps nothing, so
            // separate calls give independent instances.
            return RatDetector(
                InputEventRelay(),
                appLifecycleTracker,
                eventsCounterManager,
                eventsManager,
                configManager,
                alarmClock,
                resultHandler,
                eventCommonParametersManager,
                preferencesManager
            )
        }
    }
}
