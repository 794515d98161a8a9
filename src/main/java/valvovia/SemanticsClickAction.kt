/*
 * Compose semantics block that gives a node a content description and a click action wrapping the
 * stored onClick callback. The kind picks the wrapper class and the numeric selector handed to it.
 * Kinds 0 to 2 use CallbackAction, while 3, 4 and every other value use CallbackInvoker. Kind 3
 * also sets the node's traversal index.
 */
package valvovia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex

/**
 * Semantics block that sets a content description and a click action; [kind] selects the action variant.
 */
public class SemanticsClickAction(
    public val contentDescription: String,
    public val kind: Int,
    public val onClick: Function0<*>
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * label = null leaves the accessibility action label at its default. Every branch sets the
     * description before it sets the click action.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                receiver.contentDescription = contentDescription
                receiver.onClick(
                    label = null,
                    action = CallbackAction(onClick, 24)
                )
            }

            1 -> {
                receiver.contentDescription = contentDescription
                receiver.onClick(
                    label = null,
                    action = CallbackAction(onClick, 23)
                )
            }

            2 -> {
                receiver.contentDescription = contentDescription
                receiver.onClick(
                    label = null,
                    action = CallbackAction(onClick, 28)
                )
            }

            3 -> {
                // traversalIndex 1.0 places this node after siblings that keep the default index 0
                // when accessibility services traverse the screen.
                receiver.traversalIndex = 1.0f
                receiver.contentDescription = contentDescription
                receiver.onClick(
                    label = null,
                    action = CallbackInvoker(onClick, 5)
                )
            }

            4 -> {
                receiver.contentDescription = contentDescription
                receiver.onClick(
                    label = null,
                    action = CallbackInvoker(onClick, 4)
                )
            }

            else -> {
                // Any kind other than 0 to 4, including negative ones, lands here.
                receiver.contentDescription = contentDescription
                receiver.onClick(
                    label = null,
                    action = CallbackInvoker(onClick, 8)
                )
            }
        }
    }
}
