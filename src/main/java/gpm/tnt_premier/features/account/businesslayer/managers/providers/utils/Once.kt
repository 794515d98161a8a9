package gpm.tnt_premier.features.account.businesslayer.managers.providers.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs a suspend block under one mutex, so callers that queue behind a running block get its
 * result or exception instead of starting a new run.
 */
class Once {
    private val mutex = Mutex()
    private var result: Any? = null
    private var error: Exception? = null

    suspend operator fun <T> invoke(block: suspend () -> T): T {
        // Cleared before waiting for the lock, so only callers that overlap a running block share its outcome
        error = null
        result = null
        return mutex.withLock {
            if (error != null) throw error!!

            @Suppress("UNCHECKED_CAST")
            if (result != null) return result as T

            try {
                block().also {
                    result = it
                }
            } catch (e: Exception) {
                error = e
                throw e
            }
        }
    }
}
