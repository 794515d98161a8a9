/*
 * Applies text arriving at a text field decorator node, with the kind chosen by variant:
 * FillableData, a full replacement with an AnnotatedString, or replaceSelectedText with one. Each
 * branch returns true when enabled and it acted, and false when disabled, leaving the node as it
 * was.
 */
package valvovia

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.launch

class TextFieldInputHandler(
    private val enabled: Boolean,
    private val node: TextFieldDecoratorModifierNode,
    private val variant: Int,
) : Function1<Any?, Boolean> {
    override fun invoke(text: Any?): Boolean {
        when (variant) {
            0 -> {
                // A null textValue skips the replacement, but Q is still set and the
                // DecoratorNodeTask still launches.
                val data = text as FillableData
                return if (enabled) {
                    val textValue: CharSequence? = data.textValue
                    val node: TextFieldDecoratorModifierNode = this.node
                    if (textValue != null) {
                        node.t.replaceAll(textValue)
                    }
                    node.Q.value = true
                    node.coroutineScope.launch(block = DecoratorNodeTask(node, null, 3))
                    true
                } else {
                    false
                }
            }
            1 -> {
                // Variants 1 and 2 cast the input to AnnotatedString before enabled is checked, so
                // input of another type throws ClassCastException even when disabled.
                text as AnnotatedString
                return if (enabled) {
                    this.node.t.replaceAll(text)
                    true
                } else {
                    false
                }
            }
            else -> {
                text as AnnotatedString
                return if (enabled) {
                    this.node.t.replaceSelectedText(text, true)
                    true
                } else {
                    false
                }
            }
        }
    }
}
