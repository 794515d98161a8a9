/*
 * Passes a salt, the path of a URL, an optional body and extra strings to a native function from
 * the native-lib-cipher library, which returns a string; initialize must load that library before
 * execute is called.
 */
package one.premier.features.cipher.datalayer

import one.premier.logger.DummyLog
import one.premier.logger.Logger

class Cipher(val salt: String) {
    external fun calculateFull(salt: String, base: String, body: String?, params: Array<out String>): String

    fun execute(url: String, body: String?, vararg params: String): String {
        return calculateFull(salt, extractBase(url), body, params)
    }

    // Returns the part of the URL starting at the first '/' after the scheme and host
    fun extractBase(url: String): String {
        val doubleSlashIndex = url.indexOf("//")
        val slashAfterHostIndex = url.indexOf('/', doubleSlashIndex + 3)
        return url.substring(slashAfterHostIndex)
    }

    companion object {
        const val TAG = "Cipher"
        val logger: DummyLog = Logger.createLogger(TAG)

        fun initialize() {
            System.loadLibrary("native-lib-cipher")
        }
    }
}
