/*
 * Mirrors InitEventBase with its own init action type, passing the same three managers through to
 * BaseRequestHandler.
 */
package com.misavel.prevention

abstract class InitEventBaseAlt(
    configManager: BaseAction,
    eventCommonParametersManager: BaseStateEvent,
    preferencesManager: PreferencesSyncer,
) : BaseRequestHandler(
    configManager,
    eventCommonParametersManager,
    preferencesManager
) {

    /**
     * Init action with an optional callback for the result.
     */
    internal data class InitCallbackAlt(val resultCallback: ((Unit?) -> Unit)?) : Event2() {
        /**
         * The label is Init with resultCallBack, which differs in case from InitEventBase's
         * toString output.
         */
        override fun toString(): String {
            return "Init(resultCallBack=$resultCallback)"
        }
    }
}
