/*
 * Creates the screen recording handler, whose implementation answers an Init event with
 * NotSupported through the event's callback and ignores every other event. Of the factory's
 * arguments, only the config, common parameters and preferences managers reach the actor, and
 * through it the base request handler.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.ScreenRecordingEventResult

internal interface ScreenRecordingFactory {
    companion object {
        /**
         * Returns the private actor typed as ScreenRecordingAction, so callers never see the
         * concrete class.
         */
        fun createScreenRecordingAction(
            alarmClock: AlarmClock,
            eventsCounterManager: EventsCounterManager,
            eventsManager: EventsManager,
            resultHandler: ResultHandler,
            configManager: ConfigManager,
            eventCommonParametersManager: EventCommonParametersManager,
            preferencesManager: PreferencesManager2
        ): ScreenRecordingAction = ScreenRecordingActor(
            configManager,
            eventCommonParametersManager,
            preferencesManager,
        )
    }
}

private class ScreenRecordingActor(
    configManager: ConfigManager,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesManager2,
) : ScreenRecordingAction(
    configManager,
    eventCommonParametersManager,
    preferencesManager,
) {
    override suspend fun handle(event: Event2, actor: ActorBase) {
        // Only Init gets a reply; any other event falls through silently.
        when (event) {
            is Init -> {
                // With a null callback nothing is invoked and the result is dropped.
                event.resultCallback?.invoke(
                    ScreenRecordingEventResult.NotSupported
                )
            }

            else -> {}
        }
    }

    override suspend fun onExecute() {}
}
