/*
 * Builds a TouchIdChangedEventHandler whose execution does nothing and which answers each
 * TouchIdChangedEventData with NotSupported through the event's callback.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.TouchIdChangedEventResult

internal object TouchIdChangedEventHandlerFactory {

    fun createTouchIdChangedEventHandler(
        touchIdInfo: TouchIdInfo,
        preferencesManager: BasePreferencesManager,
        eventsCounterManager: EventsCounterManager,
        eventsManager: EventsManager,
        configManager: ConfigManager,
        resultHandler: ResultHandler,
        eventCommonParametersManager: EventCommonParametersManager
    ): TouchIdChangedEventHandler {
        return object : TouchIdChangedEventHandler() {
            override suspend fun onExecute() = Unit

            override suspend fun handle(event: Event2, actor: ActorBase) {
                // Events of any other type match no branch and are ignored.
                when (event) {
                    is TouchIdChangedEventHandler.TouchIdChangedEventData -> {
                        // The callback is nullable; when it is null no result is delivered.
                        event.callback?.invoke(TouchIdChangedEventResult.NotSupported)
                    }
                }
            }
        }
    }
}
