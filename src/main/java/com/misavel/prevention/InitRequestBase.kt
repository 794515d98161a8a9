/*
 * A request handler base that forwards its three collaborators to BaseRequestHandler and defines
 * Init, an event carrying an optional InitResult callback.
 */
package com.misavel.prevention

internal abstract class InitRequestBase(
    configManager: ConfigManager,
    commonParametersManager: EventCommonParametersManager,
    preferencesSyncer: PreferencesSyncer
) : BaseRequestHandler(configManager, commonParametersManager, preferencesSyncer) {
    data class Init(val resultCallback: ((InitResult) -> Unit)?) : Event()
}
