/*
 * Defines the Init message, whose optional callback lets a handler report an untyped result back
 * to whoever sent it.
 */
package com.misavel.prevention

abstract class InitActionBase(
    configManager: ConfigManager,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {
    data class Init(val resultCallback: ((Any?) -> Unit)? = null) : Event2()
}
