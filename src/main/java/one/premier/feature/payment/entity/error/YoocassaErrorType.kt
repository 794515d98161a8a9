package one.premier.feature.payment.entity.error

/**
 * Kind of error in a YooKassa response; value is its "type" field.
 */
enum class YoocassaErrorType(val value: String) {
    CARD("card"),
    API_CONNECTION("api_connection"),
    VALIDATION("validation");

    companion object {
        /**
         * Matches the value ignoring case; an unknown type gives null.
         */
        fun from(value: String): YoocassaErrorType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
