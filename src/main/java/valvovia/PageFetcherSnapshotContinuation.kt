/*
 * Wraps the snapshot's a() call as a suspend extension named collectSnapshot.
 */
package valvovia

import androidx.paging.PageFetcherSnapshot

suspend fun PageFetcherSnapshot<*, *>.collectSnapshot() =
    a()
