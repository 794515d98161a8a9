/*
 * Runnable that diffs two paged list snapshots on whatever thread runs it, then posts the commit
 * step with the result to the differ's main thread executor.
 */
package valvovia

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.RecordingCallback
import androidx.paging.computeDiff

/**
 * Computes the diff between the previous and the new snapshot and hands the result
 * to the differ's main thread executor.
 */
class PagedListDiffRunnable<T : Any>(
    private val previousList: PagedList<T>,
    private val newSnapshot: PagedList<T>,
    private val differ: AsyncPagedListDiffer<T>,
    private val generation: Int,
    private val nextList: PagedList<T>?,
    private val recordingCallback: RecordingCallback,
    private val commitCallback: Runnable?
) : Runnable {
    override fun run() {
        // Diffs the placeholder-padded forms of both lists with the item callback from the
        // differ's config.
        val result = previousList.placeholderPaddedList.computeDiff(
            newSnapshot.placeholderPaddedList,
            differ.config.diffCallback
        )

        // Everything the commit step needs travels in the runnable: the generation, both
        // snapshots, the next list, the diff result and both callbacks.
        differ.mainThreadExecutor.execute(
            PagedListCommitRunnable(
                differ,
                generation,
                nextList,
                newSnapshot,
                result,
                recordingCallback,
                previousList,
                commitCallback
            )
        )
    }
}
