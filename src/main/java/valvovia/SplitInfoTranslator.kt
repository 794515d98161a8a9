/*
 * Converts a window-extensions split description into the Jetpack type the app uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitInfo
import androidx.window.embedding.a_2

/**
 * A translator that provides functionality to translate Extensions
 * [androidx.window.extensions.embedding.SplitInfo] to Jetpack [SplitInfo].
 */
class SplitInfoTranslator(
    val adapter: EmbeddingAdapter
) {
    fun translateSplitInfo(splitInfo: androidx.window.extensions.embedding.SplitInfo): SplitInfo {
        // Each activity stack is passed through a_2.e, the attributes through the adapter, and the
        // token is carried over unchanged.
        return SplitInfo(
            a_2.e(splitInfo.primaryActivityStack),
            a_2.e(splitInfo.secondaryActivityStack),
            adapter.translate(splitInfo.splitAttributes),
            splitInfo.token
        )
    }
}
