/*
 * Builds a BaseInitializer as an AppSignatureSender wired with the given counter, events, config,
 * app-info, result-handler, common-parameters and preferences managers.
 */
package com.misavel.prevention

internal object ComponentFactory5 {

    fun createComponent(
        codeSignaturesWatcher: CodeSignaturesWatcher,
        appInfo: RecordSource,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        configManager: BaseAction,
        resultHandler: BaseEventHandler,
        eventCommonParametersManager: BaseStateEvent,
        preferencesManager: PreferencesSyncer
    ): BaseInitializer {
        // Arguments are positional: appInfo goes fourth, after configManager, which differs from
        // the parameter order above.
        return AppSignatureSender(
            eventsCounterManager,
            eventsManager,
            configManager,
            appInfo,
            resultHandler,
            eventCommonParametersManager,
            preferencesManager,
        )
    }
}
