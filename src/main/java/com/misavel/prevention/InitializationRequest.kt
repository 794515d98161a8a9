/*
 * Abstract initialization handler that passes its managers and syncer to BaseRequestHandler; Init
 * carries an optional callback that takes a nullable Boolean.
 */
package com.misavel.prevention

abstract class InitializationRequest(
    configManager: ConfigManager,
    commonParametersManager: EventCommonParametersManager,
    preferencesSyncer: PreferencesSyncer
) : BaseRequestHandler(configManager, commonParametersManager, preferencesSyncer) {

    data class Init(val resultCallback: ((Boolean?) -> Unit)?) : Event()

}
