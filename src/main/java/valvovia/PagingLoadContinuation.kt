package valvovia

import androidx.paging.k0

/**
 * Calls member a with null and returns once it finishes.
 */
suspend fun k0<Object>.pagingLoadContinuation()
{
    a(null)
}
