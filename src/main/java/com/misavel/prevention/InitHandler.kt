/*
 * Abstract request handler that only forwards its three dependencies to BaseRequestHandler and
 * nests the Init event type.
 */
package com.misavel.prevention

internal abstract class InitHandler(
        configManager: ConfigManager,
        eventCommonParametersManager: EventCommonParametersManager,
    preferencesSyncer: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesSyncer) {
    /**
     * Init carries an optional callback that takes a nullable Any.
     */
    data class Init(val resultCallback: ((Any?) -> Unit)?) : Event()
}
