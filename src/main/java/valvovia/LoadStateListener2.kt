/*
 * Copies one end of a paging load into a LoadStateAdapter: gravity 0 follows APPEND, and any other
 * gravity follows PREPEND.
 */
package valvovia

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType

internal class LoadStateListener2(
    private val adapter: LoadStateAdapter<*>,
    private val gravity: Int
) : (LoadType, LoadState) -> Unit {
    override fun invoke(loadType: LoadType, loadState: LoadState) {
        // Other load types are ignored; for example, gravity 1 with a REFRESH update leaves the
        // adapter as it was.
        when (gravity) {
            0 -> {
                if (loadType == LoadType.APPEND) {
                    adapter.loadState = loadState
                }
            }

            else -> {
                if (loadType == LoadType.PREPEND) {
                    adapter.loadState = loadState
                }
            }
        }
    }
}
