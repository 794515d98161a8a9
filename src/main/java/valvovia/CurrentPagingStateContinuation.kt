/*
 * Suspends until the snapshot yields its current paging state and returns it unchanged.
 */
package valvovia

import androidx.paging.PageFetcherSnapshot

internal suspend fun currentPagingStateContinuation(snapshot: PageFetcherSnapshot<*, *>) =
    snapshot.currentPagingState()
