/*
 * Declares an abstract request handler that adds only an init event to its base: the event carries
 * an optional InitResult callback.
 */
package com.misavel.prevention

internal abstract class AbstractEventSender(
	configManager: BaseAction,
	eventCommonParametersManager: BaseStateEvent,
	preferencesManager: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

	data class InitAction(val resultCallback: ((InitResult) -> Unit)?) : Event() {
		override fun toString(): String = "Init(resultCallback=$resultCallback)"
	}
}
