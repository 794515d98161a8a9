/*
 * Converts Compose draw-size flows into a single Coil size. connect publishes the newest flow, and
 * size() follows only the latest connected flow until it yields a specified, non-empty size, which
 * is rounded to whole pixels.
 */
package valvovia

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import coil3.compose.DrawScopeSizeResolver
import coil3.size.Size as CoilSize
import kotlin.math.roundToInt
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

/** A [DrawScopeSizeResolver] which asynchronously resolves to the latest connected size flow. */
class LatestSizeResolver : DrawScopeSizeResolver {

    /**
     * replay = 1 with DROP_OLDEST keeps only the last connected flow, so tryEmit cannot fail and a
     * later size() call still receives it.
     */
    val sizeFlow = MutableSharedFlow<Flow<Size>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun connect(size: Flow<Size>) {
        sizeFlow.tryEmit(size)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun size(): CoilSize {
        return sizeFlow
            .flatMapLatest { it }
            .mapNotNull { drawSize ->
                // Draw sizes that are not known yet or have no area are skipped.
                if (drawSize.isUnspecified || drawSize.isEmpty()) {
                    null
                } else {
                    // For example, 100.6 x 49.4 becomes 101 x 49.
                    CoilSize(drawSize.width.roundToInt(), drawSize.height.roundToInt())
                }
            }
            .first()
    }
}
