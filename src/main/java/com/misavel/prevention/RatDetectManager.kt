/*
 * Abstract request handler that forwards its three managers to BaseRequestHandler and declares an
 * Init event with an optional callback.
 */
package com.misavel.prevention

internal abstract class RatDetectManager(
    configManager: ConfigManager,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

    data class Init(val resultCallback: ((Boolean) -> Unit)?) : Event2()

}
