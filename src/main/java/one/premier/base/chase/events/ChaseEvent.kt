/*
 * Carries a category, an optional message and parameters to Chaser. putParam stores a null value
 * as the string "null" because the map only holds non-null values.
 */
package one.premier.base.chase.events

import one.premier.base.chase.Chaser

open class ChaseEvent(
    val category: String,
    val message: String? = null,
) {

    val params = mutableMapOf<String, Any>()

    fun putParam(key: String, value: Any?) {
        params[key] = value ?: "null"
    }

    fun send() = Chaser.send(event = this)
}
