/*
 * Builds the installed-application service as a ProcessListSender. The context is used only to get
 * the activity manager from SystemServiceProvider, and the other managers are passed through
 * unchanged. The result is returned as InitResultBase.
 */
package com.misavel.prevention

internal object InstalledApplicationServiceFactory {

    fun create(
        appContext: AppContext,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: ConfigManager,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: EventCommonParametersManager,
        preferencesManager: PreferencesSyncer
    ): InitResultBase {
        return ProcessListSender(
            processListProvider = SystemServiceProvider.instance.getActivityManager(appContext),
            eventsCounterManager = eventsCounterManager,
            eventsManager = eventsManager,
            configManager = configManager,
            resultHandler = resultHandler,
            eventCommonParametersManager = eventCommonParametersManager,
            preferencesManager = preferencesManager
        )
    }
}
