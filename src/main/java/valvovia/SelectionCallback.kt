/*
 * Adapts a SelectionManager to a two-argument function whose meaning depends on mode. In mode 0 it
 * takes a touch-mode flag and an offset, selects everything in the selectable at that offset,
 * requests focus and hides the toolbar. In any other mode it takes a context menu builder scope
 * and an Android Context, then adds platform text menu items for the current text and selection.
 * Arguments are cast without checks, so callers must pass the types each mode expects. The
 * file-level suppression lets the code reach Compose's internal selection members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems

class SelectionCallback(val selectionManager: SelectionManager, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val inTouchMode = p1 as Boolean
                val offset = p2 as Long
                val (newSelection, newSubselections) = selectionManager.selectAllInSelectable(
                    offset,
                    selectionManager.selection
                )
                // Subselections and the change callback are touched only when the select-all
                // result differs from the current selection, so repeating it at the same offset
                // fires no change.
                if (newSelection != selectionManager.selection) {
                    selectionManager.selectionRegistrar.subselections = newSubselections
                    selectionManager.onSelectionChange.invoke(newSelection)
                }
                // Touch mode, focus and the hidden toolbar are set every time, even when the
                // selection did not change.
                selectionManager.isInTouchMode = inTouchMode
                selectionManager.focusRequester.requestFocus()
                selectionManager.showToolbar = false
                return Unit
            }
            else -> {
                val scope = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                // The pair may be null, and then both the text and the selection are passed on as
                // null.
                val textAndSelection = selectionManager.getContextTextAndSelection()
                addPlatformTextContextMenuItems(
                    scope,
                    context,
                    false,
                    textAndSelection?.first,
                    textAndSelection?.second,
                    selectionManager.platformSelectionBehaviors,
                    ContextMenuCallback(4, selectionManager, context)
                )
                return Unit
            }
        }
    }
}
