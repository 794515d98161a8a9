/*
 * Wraps sheet content in a Box whose click and accessibility behaviour come from two remembered
 * helper objects, both built from the sheet state, dismiss callback and coroutine scope.
 */
package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ModalBottomSheetContent(
    val sheetState: SheetState,
    val onDismiss: () -> Unit,
    val scope: CoroutineScope,
    val dismissable: Boolean,
    val paneTitle: String,
    val expandLabel: String,
    val collapseLabel: String,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Keyed on exactly the values the handler receives, so the same handler is reused across
        // recompositions until one of them changes.
        val clickHandler = remember(sheetState, onDismiss, scope) {
            SheetClickHandler(sheetState, onDismiss, scope)
        }
        // The cast requires SheetClickHandler to be a () -> Unit; the compiler does not check it.
        val clickableModifier = Modifier.clickable(onClick = clickHandler as () -> Unit)
        // Keys cover all seven inputs of SheetSemanticsProperties, so a changed title or label
        // rebuilds the semantics block.
        val semanticsProperties = remember(dismissable, sheetState, paneTitle, onDismiss, expandLabel, scope, collapseLabel) {
            SheetSemanticsProperties(dismissable, sheetState, paneTitle, expandLabel, collapseLabel, onDismiss, scope)
        }
        // Sheet body: clickable, merged semantics, content placed in a top-start Box
        Box(modifier = clickableModifier.semantics(mergeDescendants = true, properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit)) {
            content()
        }
    }
}
