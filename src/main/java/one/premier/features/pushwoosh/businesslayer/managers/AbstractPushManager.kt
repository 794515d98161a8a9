/*
 * Base class for getting a push token asynchronously. The companion holds the message texts for an
 * empty token and for an unexpected failure.
 */
package one.premier.features.pushwoosh.businesslayer.managers

abstract class AbstractPushManager {
    companion object {
        const val PUSH_TOKEN_EMPTY: String = "Token is not received or empty"
        const val PUSH_TOKEN_UNHANDLED_ERROR: String = "Unhandled error"
    }
    /**
     * @param callback providing token or exception
     */
    abstract fun pushToken(callback: (String?, Throwable?) -> Unit)

}
