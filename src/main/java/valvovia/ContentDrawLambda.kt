/*
 * Draws the wrapped scope's own content when invoked, ignoring the DrawScope passed in.
 */
package valvovia

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class ContentDrawLambda(
    private val contentScope: ContentDrawScope
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        contentScope.drawContent()
    }
}
