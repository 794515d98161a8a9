/*
 * Adapts one block to several modifier callbacks, and caseId decides how the argument is cast and
 * converted before block receives it.
 */
package valvovia

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState

class ModifierLambda(
    private val block: (Any?) -> Any?,
    private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (caseId == 0) {
            val case: ContentDrawScope = p1 as ContentDrawScope
            // block runs before drawContent, so anything it draws lies beneath the content.
            block(case)
            case.drawContent()
            return Unit
        }
        if (caseId == 1) {
            // block receives the layout width, and its numeric result becomes the x offset with y
            // fixed at 0; a block returning 100.6 gives an x of 100.
            return IntOffset(
                x = (block((p1 as IntSize).width) as Number).toInt(),
                y = 0,
            )
        }
        if (caseId == 2) {
            return IntOffset(
                x = (block((p1 as IntSize).width) as Number).toInt(),
                y = 0,
            )
        }
        if (caseId == 3) {
            val case: String = p1 as String

            // valueOf throws IllegalArgumentException when the string matches no MraidState
            // constant name, so block is not reached.
            block(MraidState.valueOf(case))
            return Unit
        }

        // Any other caseId expects a LayoutNode.
        block(TestModifierUpdater(p1 as LayoutNode))
        return Unit
    }
}
