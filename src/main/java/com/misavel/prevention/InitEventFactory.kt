/*
 * Returns the init handler as a WhoCallsStubManager. Of the many dependencies it accepts, it uses
 * only the config manager, the common-parameters manager and the preferences manager.
 */
package com.misavel.prevention

object InitEventFactory {
    fun create(
        appContext: AppContextHolder,
        contactsInfoProvider: ContactChecker,
        permissionChecker: PermissionChecker,
        appLifecycleTracker: BaseEventEmitter,
        preferencesManager: PreferencesSyncer,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: BaseAction,
        alarmClock: RequestBase,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: BaseStateEvent
    ): InitEventBaseAlt {
        // The remaining parameters are accepted but not passed on, so callers can supply the full
        // set without the returned instance receiving them.
        return WhoCallsStubManager(
            configManager,
            eventCommonParametersManager,
            preferencesManager
        )
    }
}
