/*
 * Writes the stored try count to a debug log line under a fixed tag.
 */
package spay

import timber.log.Timber

internal class LogTryCountLambda(private val state: EncryptedPreferences) {
    fun logTryCount() {
        Timber.tag("ENCRYPT SP").d("count of try : " + state.tryCount)
    }

    fun invoke() {
        logTryCount()
    }
}
