/*
 * Base for monitoring events: a name, a numeric value and string-keyed params, passed to
 * Monitoring.send.
 */
package one.premier.features.monitoring.events

import one.premier.features.monitoring.Monitoring

abstract class AbstractEvent(val name: String, val value: Number) {
    val params: MutableMap<String, Any> = mutableMapOf()

    /**
     * A null is stored as the string "null", so params never holds null.
     */
    protected fun put(key: String, value: Any?) {
        if (value == null) {
            params[key] = "null"
        } else {
            params[key] = value
        }
    }

    fun send() = Monitoring.send(this)
}
