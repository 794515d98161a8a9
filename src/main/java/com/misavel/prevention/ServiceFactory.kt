/*
 * Builds the biometrics collection service by wiring a new sensor codec, a touch collector and a
 * sensor aggregator over the system sensor manager together with the shared trackers, managers and
 * handlers passed in. It returns the result as its init-callback type.
 */
package com.misavel.prevention

internal object ServiceFactory {
    fun create(
        appContext: AppContext,
        appLifecycleTracker: BaseEventEmitter,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: BaseAction,
        alarmClock: RequestBase,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: BaseStateEvent,
        preferencesManager: PreferencesSyncer
    ): InitCallbackBase = BiometricsCollector(
        sensorCodec = SensorCodec(),
        sensorAggregatorManager = SensorAggregator(SystemServiceProvider.instance.sensorManager(appContext)),
        touchEventCollector = TouchEventCollector(),
        appLifecycleTracker,
        eventsCounterManager,
        eventsManager, configManager,
        alarmClock,
        resultHandler,
        eventCommonParametersManager, preferencesManager
    )
}
