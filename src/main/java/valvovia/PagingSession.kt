/*
 * Groups one page-fetcher snapshot with its optional paging state and its job. The job arrives as
 * a CompletableJob but is exposed only as Job, so code reading the property cannot complete it
 * through this type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingState

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class PagingSession<Key : Any, Value : Any>(
    snapshot: PageFetcherSnapshot<Key, Value>,
    pagingState: PagingState<Key, Value>?,
    job: CompletableJob,
) {
    val snapshot: PageFetcherSnapshot<Key, Value> = snapshot

    val pagingState: PagingState<Key, Value>? = pagingState

    val job: Job = job
}
