/*
 * Builds the location-tracking component and returns it as a GeolocationManager. It pulls the
 * location, Wi-Fi and telephony services from the app context through SystemServiceProvider, wraps
 * the location service in a GpsLocationRequester, and passes the other collaborators through
 * unchanged.
 */
package com.misavel.prevention

internal object ComponentFactory3 {
    fun create(
        appContext: com.misavel.prevention.AppContextHolder,
        locationObserver: com.misavel.prevention.BaseWorker,
        deviceDataInfo: com.misavel.prevention.DeviceInfo2,
        permissionChecker: com.misavel.prevention.PermissionChecker,
        appLifecycleTracker: com.misavel.prevention.BaseEventEmitter,
        eventsCounterManager: com.misavel.prevention.EventsCounterBase,
        eventsManager: com.misavel.prevention.HandlerAction,
        configManager: com.misavel.prevention.BaseAction,
        alarmClock: com.misavel.prevention.RequestBase,
        resultHandler: com.misavel.prevention.BaseEventHandler,
        eventCommonParametersManager: com.misavel.prevention.BaseStateEvent,
        preferencesManager: com.misavel.prevention.PreferencesSyncer
    ) : com.misavel.prevention.GeolocationManager {
        // All system services come from this one provider, keyed by the same appContext.
        val serviceProvider = com.misavel.prevention.SystemServiceProvider
        // Arguments are positional, so any change to LocationTracker's constructor order must be
        // mirrored here. The location manager is fetched a second time for GpsLocationRequester
        // rather than held in a local and reused.
        return com.misavel.prevention.LocationTracker(
            serviceProvider.getLocationManager(appContext),
            serviceProvider.getWifiManager(appContext),
            serviceProvider.getTelephonyManager(appContext),
            com.misavel.prevention.GpsLocationRequester(
                appContext,
                serviceProvider.getLocationManager(appContext)
            ),
            deviceDataInfo,
            permissionChecker,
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
