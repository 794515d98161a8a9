/*
 * Base for analytics events: each instance keeps a mutable params map, seeded with event_name and
 * event_group, which subclass init blocks then fill; those blocks run after this one, so they can
 * overwrite keys. All typed put overloads go through checkAndPut, so null is kept as the string
 * "null", while putIsNotEmpty drops null or blank strings. send passes the event to Analytics and,
 * when the Firebase flag is set, also logs a summary line.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.Analytics

import one.premier.logger.Logger

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class AbstractEvent
internal constructor(
    val name: String,
    group: String,
    val screen: String? = null,
    val prevScreen: String? = null,
    val sendEventToFirebase: Boolean = false
) {
    val params = mutableMapOf<String, Any>()

    // Keys that removeParams strips from params; adding to this set alone removes nothing.
    val needRemoveParams = mutableSetOf<String>()

    init {
        putIsNotEmpty("event_name", name)
        putIsNotEmpty("event_group", group)
    }

    fun put(key: String, value: String?) {
        checkAndPut(key, value)
    }

    fun put(key: String, value: Int?) {
        checkAndPut(key, value)
    }

    fun put(key: String, value: Long?) {
        checkAndPut(key, value)
    }

    fun put(key: String, value: Double?) {
        checkAndPut(key, value)
    }

    fun put(key: String, value: Boolean?) {
        checkAndPut(key, value)
    }

    // A null value is stored as the string "null"
    fun checkAndPut(key: String, value: Any?) {
        when (value) {
            null -> params[key] = "null"
            else -> params[key] = value
        }
    }

    fun putIsNotEmpty(key: String, value: String?) {
        // Example: " " stores nothing here, whereas put(key, null) would store "null".
        if (!value.isNullOrBlank()) {
            put(key, value)
        }
    }

    fun removeParams() {
        if (needRemoveParams.isNotEmpty()) {
            needRemoveParams.forEach(params::remove)
        }
    }

    open var ignore = false

    open fun send(immediately: Boolean = false) {
        Analytics.send(this, immediately)

        if (sendEventToFirebase) {
            val builder = StringBuilder()
            builder.append("Event: $name")

            val eventGroup = params["event_group"]
            val eventCategory = params["event_category"]
            val eventAction = params["event_action"]
            val label = params["event_label"]
            val json = params["event_json"]

            // Only impressions events add category, action, label and json to the log line, and
            // absent keys print as null.
            if (eventGroup == "impressions") {
                builder.append(" Group: $eventGroup")
                builder.append(" Category: $eventCategory")
                builder.append(" Action: $eventAction")
                builder.append(" Label: $label")
                builder.append(" Json: $json")
            }

            val string = builder.toString()

            Logger.message(tag = FIREBASE_LOGGER_TAG, message = string)
        }
    }

    companion object {
        const val FIREBASE_LOGGER_TAG = "firebase_event"
    }
}
