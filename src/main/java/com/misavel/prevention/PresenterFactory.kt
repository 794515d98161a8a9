/*
 * Builds the InitActionBase used at start-up; the instance returned is always an AntivirusManager.
 */
package com.misavel.prevention

abstract class PresenterFactory {
    companion object {
        /**
         * Only the config, common-parameters and preferences managers reach the constructor; the
         * other arguments are accepted but not passed on.
         */
        fun create(
            appContext: AppContext,
            currentTime: CurrentTimeProvider,
            kavPreferencesManager: TrackedAlarmBase,
            eventsCounterManager: EventsCounterManager,
            eventsManager: EventsManager,
            configManager: ConfigManager,
            resultHandler: BaseEventHandler,
            eventCommonParametersManager: EventCommonParametersManager,
            preferencesManager: PreferencesSyncer
        ): InitActionBase = AntivirusManager(configManager, eventCommonParametersManager, preferencesManager)
    }
}
