/*
 * Runnable that applies a computed diff to an AsyncPagedListDiffer, but only if no newer diff was
 * scheduled after this one was started.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE"
)

package valvovia

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PlaceholderPaddedDiffResult
import androidx.paging.RecordingCallback

class PagedListCommitRunnable(
    val differ: AsyncPagedListDiffer<Any>,
    val scheduledGeneration: Int,
    val previousList: PagedList<Any>,
    val currentList: PagedList<Any>,
    val diffResult: PlaceholderPaddedDiffResult,
    val dataSource: RecordingCallback,
    val snapshot: PagedList<Any>,
    val commitCallback: Runnable?
) : Runnable {
    /**
     * When differ.f no longer equals scheduledGeneration, the run does nothing and commitCallback
     * is never run either.
     */
    override fun run() {
        // only the latest scheduled diff may be applied
        if (differ.f == scheduledGeneration) {
            // snapshot.lastLoad() is read when the runnable runs, not when it was created.
            differ.latchPagedList(
                previousList,
                currentList,
                diffResult,
                dataSource,
                snapshot.lastLoad(),
                commitCallback
            )
        }
    }
}
