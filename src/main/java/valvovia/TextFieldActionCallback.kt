/*
 * Each instance runs one semantics action of a text field node, chosen by kind. Kinds 0 and 4
 * request autofill and return Unit, while every other kind acts through the node's fields and
 * returns true.
 */
package valvovia

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.tapToFocus
import androidx.compose.ui.node.requestAutofill

// Semantics actions of a core text field; [kind] selects the action.
internal class TextFieldActionCallback(
    @JvmField val node: CoreTextFieldSemanticsModifierNode,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kinds 0 and 4 behave the same way.
        when (kind) {
            0 -> {
                node.requestAutofill()
                return Unit
            }

            1 -> {
                node.A.enterSelectionMode()
                return true
            }

            2 -> {
                node.A.copy()
                return true
            }

            3 -> {
                node.A.cut()
                return true
            }

            4 -> {
                node.requestAutofill()
                return Unit
            }

            5 -> {
                node.A.paste()
                return true
            }

            6 -> {
                node.v.onImeActionPerformed(node.B.imeAction)
                return true
            }

            else -> {
                // Any kind below 0 or above 6 ends here and is treated as a tap to focus.
                tapToFocus(node.v, node.C, !node.w)
                return true
            }
        }
    }
}
