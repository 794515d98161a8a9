package com.misavel.prevention

/**
 * Basic handler for receiving event parameters, which allows reacting to changes in settings and configurations.
 */
internal abstract class CommonParamsBase(
    configManager: ConfigManager,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer,
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Initialization message carrying an optional callback for the result.
     */
    data class Init(
        val resultCallback: ((Map<String, Any>) -> Unit)?,
    ) : Event2()
}
