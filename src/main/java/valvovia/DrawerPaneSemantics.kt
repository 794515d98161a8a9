/*
 * Sets drawer semantics. The pane title is always set, and a dismiss action is added only while
 * drawerState is open, built as a DrawerDismissLambda over the same state and scope. Both branches
 * do the same work, except that each passes its own variant, 0 or 1, on to DrawerDismissLambda.
 */
package valvovia

import androidx.compose.material3.DrawerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle

import kotlinx.coroutines.CoroutineScope

class DrawerPaneSemantics(
    private val paneTitle: String,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val variant: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (this.variant) {
            0 -> {
                semantics.paneTitle = this.paneTitle
                // The state is checked on each invocation, so dismiss appears only in semantics
                // computed while the drawer is open.
                if (this.drawerState.isOpen) {
                    semantics.dismiss(action = DrawerDismissLambda(drawerState, scope, 0))
                }
            }
            else -> {
                semantics.paneTitle = this.paneTitle
                if (this.drawerState.isOpen) {
                    semantics.dismiss(action = DrawerDismissLambda(drawerState, scope, 1))
                }
            }
        }
    }
}
