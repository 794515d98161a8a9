/*
 * Abstract base handler that passes its optional preferences, config and common-parameters builder
 * on to BaseRequestHandler. Its nested event carries a nullable result callback.
 */
package com.misavel.prevention

internal abstract class TouchIdChangedEventHandler(
    preferences: BasePreferencesManager? = null,
    config: BaseAction? = null,
    eventCommonParametersBuilder: EventCommonParametersManager? = null,
) : BaseRequestHandler(config = config, eventCommonParametersManager = eventCommonParametersBuilder, preferences = preferences) {

    data class TouchIdChangedEventData(
        val resultCallback: ((KfpResultInternal) -> Unit)?,
    ) : Event() {
        /**
         * Prints as Init(...) rather than under the class name.
         */
        override fun toString(): String = "Init(resultCallback=$resultCallback)"
    }
}
