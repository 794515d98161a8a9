/*
 * Abstract request handler that passes its three managers to BaseRequestHandler and defines an
 * Init event.
 */
package com.misavel.prevention

internal abstract class InitCallbackBase(
    configManager: BaseAction,
    eventCommonParametersManager: BaseStateEvent,
    preferencesManager: PreferencesSyncer
) : BaseRequestHandler(
        configManager, eventCommonParametersManager, preferencesManager
    ) {
    /**
     * The result callback may be null.
     */
    data class Init(val resultCallback: ((InitResult) -> Unit)?) : Event2()
}
