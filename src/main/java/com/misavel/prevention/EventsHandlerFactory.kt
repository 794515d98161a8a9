/*
 * Builds the connections event handler by passing each dependency unchanged to
 * ConnectionsEventSender. The result is exposed to callers only as an InitHandler.
 */
package com.misavel.prevention

object EventsHandlerFactory {
    fun create(
        currentTime: CurrentTimeProvider,
        netstatInfoProvider: NetstatConnectionReader,
        appLifecycleTracker: BaseEventEmitter,
        eventsCounterManager: EventsCounterBase,
        eventsManager: EventsManager,
        configManager: ConfigManager,
        preferencesManager: PreferencesSyncer,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: EventCommonParametersManager
    ): InitHandler {
        // The arguments follow the constructor's parameter order one for one, so adding or
        // reordering a dependency means changing both signatures together.
        return ConnectionsEventSender(
            currentTime,
            netstatInfoProvider,
            appLifecycleTracker,
            eventsCounterManager,
            eventsManager,
            configManager,
            preferencesManager,
            resultHandler,
            eventCommonParametersManager
        )
    }
}
