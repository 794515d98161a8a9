/*
 * Reads the Pushwoosh push token and passes it to the callback, or passes the exception thrown
 * while reading it.
 */
package one.premier.features.pushwoosh.google.businesslayer.managers

import com.pushwoosh.Pushwoosh
import one.premier.features.pushwoosh.businesslayer.managers.AbstractPushManager

class PushManager : AbstractPushManager() {

    override fun pushToken(callback: (String?, Throwable?) -> Unit) {
        try {
            val pushToken = Pushwoosh.getInstance().pushToken
            // A null or blank token is still reported as a result with no error, with a fixed
            // message string in place of the token.
            val result = if (pushToken.isNullOrBlank()) "Token is not received or empty" else pushToken
            callback(result, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
