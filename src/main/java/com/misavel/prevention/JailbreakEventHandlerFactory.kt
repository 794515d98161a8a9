/*
 * Builds a handler that answers only the init message, reporting jailbreak detection as
 * unsupported. Every other message is ignored, and release does nothing. None of the passed
 * managers or watchers is used.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.DeviceJailbreakEventResult

internal fun createHandler(
    dyldWatcher: DyldWatcher,
    eventsCounterManager: EventsCounterBase,
    eventsManager: HandlerAction,
    configManager: BaseAction,
    resultHandler: BaseEventHandler,
    eventCommonParametersManager: BaseStateEvent,
    preferencesManager: PreferencesSyncer
): ConfigurableBase {
    return object : ConfigurableBase() {

        override suspend fun handle(message: Event2, vertxActor: ActorBase) {
            when (message) {
                is ConfigurableBase.InitMessage -> {
                    // The callback is optional. If it is null, the init message produces no
                    // result.
                    message.resultCallback?.invoke(DeviceJailbreakEventResult.NotSupported)
                }

                else -> { /* do nothing */
                }
            }
        }

        override suspend fun release() {
            // do nothing
        }
    }
}
