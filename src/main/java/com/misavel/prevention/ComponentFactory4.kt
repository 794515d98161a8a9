/*
 * Builds the coordinator by passing all eight collaborators, unchanged, to a new
 * VpnConnectionHandler, which is returned as CommonParamsBase.
 */
package com.misavel.prevention

internal object ComponentFactory4 {

    fun createCoordinator(
        vpnDetector: VpnDetector,
        appLifecycleTracker: BaseEventEmitter,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: BaseAction,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: BaseStateEvent,
        preferencesManager: PreferencesSyncer
    ): CommonParamsBase {
        // Arguments are positional, so their order must match the VpnConnectionHandler
        // constructor; each call builds a new instance.
        return VpnConnectionHandler(
            vpnDetector,
            appLifecycleTracker,
            eventsCounterManager,
            eventsManager,
            configManager,
            resultHandler,
            eventCommonParametersManager,
            preferencesManager
        )
    }
}
