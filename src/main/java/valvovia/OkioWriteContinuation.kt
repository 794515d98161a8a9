package valvovia

import androidx.datastore.core.okio.OkioWriteScope

/**
 * Resumes the data write of the given Okio write scope.
 */
internal suspend fun okioWriteContinuation(
    okioWriteScope: OkioWriteScope<Any?>
) {
    // Passes null as the data written through this scope.
    okioWriteScope.writeData(null)
}
