/*
 * Base request handler for screen recording, which passes its three managers up to
 * BaseRequestHandler and defines the Init event its subclass answers.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.ScreenRecordingEventResult

internal abstract class ScreenRecordingAction(
    configManager: ConfigManager,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesManager2,
) : BaseRequestHandler(
    configManager = configManager,
    eventCommonParametersManager = eventCommonParametersManager,
    preferencesManager = preferencesManager,
) {
    /**
     * Starts screen recording handling; when the callback is null, no result is delivered.
     */
    data class Init(
        val resultCallback: ((ScreenRecordingEventResult) -> Unit)?,
    ) : Event2()

}
