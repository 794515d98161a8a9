package gpm.tnt_premier.feature.analytics

/**
 * The name is fixed at construction, while params can still be changed until the event is sent.
 */
abstract class AbstractEvent(
    val name: String,
) {

    open var ignore: Boolean = false

    /**
     * A later put with the same key overwrites the earlier value.
     */
    val params = mutableMapOf<String, Any>()

    // A missing value is sent as the literal string "null"
    protected fun checkAndPut(key: String, value: Any?) {
        if (value == null) {
            params[key] = "null"
        } else {
            params[key] = value
        }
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

    val needRemoveParams = mutableSetOf<String>()

    /**
     * Keys listed in needRemoveParams but absent from params are ignored.
     */
    fun removeParams() {
        needRemoveParams.forEach { key ->
            params.remove(key)
        }
    }

    open fun send() {
        Analytics.send(this)
    }
}
