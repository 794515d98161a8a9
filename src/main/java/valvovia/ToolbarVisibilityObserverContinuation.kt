/*
 * Calls the selection state's internal toolbar and handles visibility observer as a suspending
 * callable, and the file-level suppression lets it reach that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

/**
 * Runs [TextFieldSelectionState.startToolbarAndHandlesVisibilityObserver] on [selectionState].
 */
internal class ToolbarVisibilityObserverContinuation(
	private val selectionState: TextFieldSelectionState,
) {
	suspend operator fun invoke(): Any? = selectionState.startToolbarAndHandlesVisibilityObserver()
}
