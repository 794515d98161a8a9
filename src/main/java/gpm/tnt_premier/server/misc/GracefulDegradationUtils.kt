/*
 * Treats any ReadTimeoutException, and any ApiException whose code is in 500..599, as a
 * graceful-degradation candidate; everything else is not.
 */
package gpm.tnt_premier.server.misc

import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.exceptions.ReadTimeoutException

fun Throwable.isGracefulDegradationCandidate(): Boolean {
    return when (this) {
        is ApiException -> when (code) {
            in 500..599 -> true
            else -> this is ReadTimeoutException
        }
        is ReadTimeoutException -> true
        else -> false
    }
}
