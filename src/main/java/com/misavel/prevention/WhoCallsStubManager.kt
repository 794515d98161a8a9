/*
 * Answers WhoCalls requests without providing the feature. onExecute does nothing. Each
 * InitCallbackAlt is answered by logging an error and invoking its callback with
 * WhoCallsResult.Warning.NotSupported. All other events fall through to the base handler.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.WhoCallsResult

class WhoCallsStubManager(
    configManager: ConfigManager,
    eventCommonParametersManager: BaseStateEvent,
    preferencesManager: PreferencesSyncer
) : InitEventBaseAlt(configManager, eventCommonParametersManager, preferencesManager) {

    override suspend fun onExecute() {
        // Do nothing here since manager is not about to be started
    }

    override suspend fun handle(event: Event2, ctx: ActorBase) {
        when (event) {
            is InitCallbackAlt -> {
                Logger2.logError(
                    tag = this,
                    message = "WhoCalls not supported; manager not started"
                )
                // When resultCallback is null, the request gets only the log entry.
                event.resultCallback?.invoke(WhoCallsResult.Warning.NotSupported)
            }
            else -> super.handle(event, ctx)
        }
    }
}
