/*
 * An init action whose onExecute does nothing: for an InitAction, handle reports
 * KavSdkResult.NotSupported to the event's callback if one is set, logs an error and stops, while
 * every other event goes to the base handler.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KavSdkResult
import java.io.IOException

internal class AntivirusManager(
    configManager: ConfigManager, eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesManager2,
) : InitActionBase(configManager, eventCommonParametersManager, preferencesManager) {

    override suspend fun onExecute() {
        // Antivirus is not supported, so there is nothing to start.
    }

    @Throws(IOException::class)
    override suspend fun handle(event: Event2, actor: ActorBase) {
        if (event is InitAction) {
            event.resultCallback?.invoke(KavSdkResult.NotSupported)
            logError(this, "AV not supported; manager not started")
            // Returning here keeps the InitAction from reaching the base handler.
            return
        }
        super.handle(event, actor)
    }
}
