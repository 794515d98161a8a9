/*
 * Builds the event sender as a VoipCallTracker, passing every dependency through unchanged except
 * the app context, which is used only to fetch the audio manager.
 */
package com.misavel.prevention

object EventsManagerFactory {
    fun createEventsManager(
        appContext: AppContextHolder,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: BaseAction,
        preferencesManager: PreferencesSyncer,
        alarmClock: RequestBase,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: BaseStateEvent
    ): AbstractEventSender {
        // The returned object is always a VoipCallTracker, though callers see only
        // AbstractEventSender.
        return VoipCallTracker(
            audioManager = SystemServiceProvider.instance.getAudioManager(appContext),
            eventsCounterManager = eventsCounterManager,
            eventsManager = eventsManager,
            configManager = configManager,
            preferencesManager = preferencesManager,
            alarmClock = alarmClock,
            resultHandler = resultHandler,
            eventCommonParametersManager = eventCommonParametersManager
        )
    }
}
