/*
 * Renders parts of a standard vertical poster from its type properties. TextBlock shows the title
 * and caption at the poster width only when the type enables it. Content draws the top element in
 * a poster-sized box shifted horizontally by the top offset token.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import one.premier.ui_mobile.organisms.poster.PosterProperties
import one.premier.ui_mobile.organisms.poster.PosterTextBlock
import one.premier.ui_mobile.organisms.poster.top.Top
import one.premier.ui_mobile.organisms.poster.top.TopTokens

internal class StandardVerticalPosterContent(
    private val width: DpSize,
    private val type: PosterProperties.Type.StandardVertical,
) {
    @Composable
    internal fun TextBlock() {
        if (type.showTextBlock) {
            PosterTextBlock(width.width, type.title, type.caption)
        }
    }

    @Composable
    internal fun Content() {
        // The offset only shifts placement, so the box keeps the full poster size in layout.
        Box(
            modifier = Modifier
                .size(width)
                .offset(x = TopTokens.TOP_OFFSET_X),
            content = {
                Top(type.top)
            },
        )
    }
}
