/*
 * Adds to the base request handler an init action that carries an optional result callback. The
 * constructor parameters are passed through unchanged to BaseRequestHandler.
 */
package com.misavel.prevention

abstract class InitEventBase(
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
    internal data class InitCallback(val resultCallback: ((Unit?) -> Unit)?) : Event2() {
        /**
         * The data-class toString is overridden so that only the callback appears, under the label
         * Init.
         */
        override fun toString(): String {
            return "Init(resultCallback=$resultCallback)"
        }
    }
}
