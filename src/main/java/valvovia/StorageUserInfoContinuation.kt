/*
 * Calls userInfoUpdate on the storage with null and returns its result.
 */
package valvovia

import com.segment.analytics.kotlin.core.utilities.StorageImpl

class StorageUserInfoContinuation(private val storage: StorageImpl) {
    suspend fun run() = storage.userInfoUpdate(null)
}
