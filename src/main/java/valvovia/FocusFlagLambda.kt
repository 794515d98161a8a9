@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

/** Node/selectable visitor that updates [flag]; [kind] selects the check. */
class FocusFlagLambda(val flag: Ref.BooleanRef, val kind: Int) : Function1<Any?, Any?> {
	public override fun invoke(p1: Any?): Any? {
		when (this.kind) {
			0 -> {
				val node = p1 as TraversableNode
				// Stays true once an enabled scrollable container has been found
				val found = if (!this.flag.element) {
					(node as ScrollableContainerNode).enabled
				} else {
					true
				}
				this.flag.element = found
				// Returns false once flag is true and true while no enabled container has been
				// found.
				return !found
			}
			else -> {
				// Any selectable with non-empty text clears flag. Empty text leaves it as it was,
				// and this branch never sets it back to true.
				if ((p1 as SelectableInfo).inputText.length > 0) {
					this.flag.element = false
				}
				return Unit
			}
		}
	}
}
