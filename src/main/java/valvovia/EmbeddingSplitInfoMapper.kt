@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitInfo
import androidx.window.embedding.a_2
import androidx.window.extensions.embedding.SplitInfo as ExtensionSplitInfo

/** Converts a split info reported by the window extensions into the library's [SplitInfo]. */
class EmbeddingSplitInfoMapper(@JvmField val adapter: EmbeddingAdapter) {

    /**
     * Both activity stacks go through the same conversion; only the split attributes go through
     * the adapter.
     */
    fun translateSplitInfo(splitInfo: ExtensionSplitInfo): SplitInfo = SplitInfo(
        a_2.e(splitInfo.primaryActivityStack),
        a_2.e(splitInfo.secondaryActivityStack),
        adapter.translate(splitInfo.splitAttributes),
    )
}
