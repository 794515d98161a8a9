/*
 * Animates a lazy list to the item after a chosen element, if that element is in the list,
 * offsetting it by half a given dp width in pixels minus half the viewport end.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class ScrollToNextItemLambda(
    val captured1: List<Any?>,
    val captured2: Any?,
    val captured3: LazyListState,
    val captured4: Density,
    val captured5: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = captured1.indexOf(captured2)
        if (index != -1) {
            val scrollOffset = with(captured4) {
                // For example, captured5 = 100 at density 2 gives 50 dp, which is 100 px. With
                // viewportEndOffset 400, the offset is 100 - 200 = -100.
                val textWidthDp = Dp(captured5 / 2)
                val contentWidthPx = textWidthDp.toPx()

                contentWidthPx.roundToInt()
            } - captured3.layoutInfo.viewportEndOffset / 2

            captured3.animateScrollToItem(index + 1, scrollOffset)
        }
    }
}
