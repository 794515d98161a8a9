@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.core.SingleProcessCoordinator

/** Runs [block] under the coordinator's lock. */
private suspend fun <T> SingleProcessCoordinator.lockResumed(block: suspend () -> T): T = lock(block)
