/*
 * Holds a fixed set of image display settings and, when invoked, forwards them together with the
 * painter unchanged to SubcomposeAsyncImageContent.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

private class SubcomposeImageContent2(
    private val modifier: Modifier,
    private val painter: Painter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) {

    /**
     * As an extension operator on SubcomposeAsyncImageScope, an instance can be called like a
     * function only where that scope is the receiver, such as inside a subcomposed image slot.
     */
    @Composable
    operator fun SubcomposeAsyncImageScope.invoke() {
        SubcomposeAsyncImageContent(
            modifier = modifier,
            painter = painter,
            contentDescription = contentDescription,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
