/*
 * One function object does three unrelated jobs, selected by variant. It adds semantics actions to
 * a bottom sheet, switches the channels screen to a page, or updates a legacy text field when its
 * layout coordinates arrive. target and first through fourth are untyped slots that invoke casts
 * back per variant, so the argument order must match those casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.CoroutineScope
import one.premier.features.pages.Screen
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController

/**
 * A slot holding the wrong type only fails when invoke casts it, with a ClassCastException.
 */
class SemanticsActionLambda(
    private val variant: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val enabled: Boolean
) : Function1<Any?, Unit> {

    /**
     * Builds variant 1. itemId goes into first and screen into second, which matches the casts in
     * branch 1.
     */
    constructor(
        controller: ChannelsController,
        screen: Screen,
        position: Int?,
        itemId: String?,
        option: Boolean?,
        enabled: Boolean
    ) : this(1, controller, itemId, screen, position, option, enabled)

    // 0: bottom sheet semantics actions, 1: page selection in channels, else: text field positioning
    override operator fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                val sheetState = target as SheetState
                val expandLabel = first as String?
                val collapseLabel = second as String?
                val dismissLabel = third as String?
                val scope = fourth as CoroutineScope
                val receiver = input as SemanticsPropertyReceiver
                // Actions are added only when the sheet has more than one anchor and enabled is
                // true.
                if (sheetState.anchoredDraggableState.anchors.size > 1 && enabled) {
                    val currentValue = sheetState.currentValue
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    // From PartiallyExpanded only expand is offered, and from any other state only
                    // collapse. In each case confirmValueChange must accept the target value.
                    if (currentValue == partiallyExpanded) {
                        if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.Expanded)) {
                            // The last argument differs for each action: 1 for expand, 2 for
                            // collapse and 3 for dismiss.
                            receiver.expand(expandLabel, SheetSemanticsAction(scope, sheetState, 1))
                        }
                    } else if (sheetState.anchoredDraggableState.confirmValueChange(partiallyExpanded)) {
                        receiver.collapse(collapseLabel, SheetSemanticsAction(scope, sheetState, 2))
                    }
                    // Dismiss is offered whenever the hidden state is not skipped, whichever of
                    // expand or collapse was added.
                    if (!sheetState.skipHiddenState) {
                        receiver.dismiss(dismissLabel, SheetSemanticsAction(scope, sheetState, 3))
                    }
                }
            }
            1 -> {
                val controller = target as ChannelsController
                val screen = second as Screen
                val position = third as Int?
                val itemId = first as String?
                val option = fourth as Boolean?
                val page = input as PageObject
                // Only the first tab feed id is used. A page without one skips the reload and is
                // just shown.
                val tabId = page.additionalParameters.tabFeedIds?.firstOrNull()
                // Showcases reload only when the tab differs from the current one, so selecting
                // the same tab again does not reload.
                if (tabId != null && controller.currentShowcasesId != tabId) {
                    controller.currentShowcasesId = tabId
                    // The stored id is split into the showcase id and the feed tab id that
                    // loadShowcases needs.
                    val (showcaseId, feedTabId) = PageObject.parseTabFeedId(tabId)
                    controller.showcasesController.loadShowcases(screen, showcaseId, page.url, tabId = feedTabId)
                }
                // This runs on every selection, whether or not a reload happened.
                controller.showPage(page.id, position, itemId, option, enabled)
            }
            else -> {
                val state = target as LegacyTextFieldState
                val windowInfo = first as WindowInfo
                val selectionManager = second as TextFieldSelectionManager
                val value = third as TextFieldValue
                val offsetMapping = fourth as OffsetMapping
                val coordinates = input as LayoutCoordinates
                // Coordinates are stored even when enabled is false; in that case everything after
                // the enabled check is skipped.
                state.layoutCoordinates = coordinates
                val layoutResult = state.layoutResult
                if (layoutResult != null) {
                    layoutResult.innerTextFieldCoordinates = coordinates
                }
                if (enabled) {
                    // In selection mode the toolbar shows only when the floating toolbar is
                    // requested and the window has focus. Each handle shows only while it lies
                    // within visible bounds.
                    if (state.handleState == HandleState.Selection) {
                        if (state.showFloatingToolbar && windowInfo.isWindowFocused) {
                            selectionManager.showSelectionToolbar()
                        } else {
                            selectionManager.hideSelectionToolbar()
                        }
                        state.showSelectionHandleStart = selectionManager.isSelectionHandleInVisibleBound(true)
                        state.showSelectionHandleEnd = selectionManager.isSelectionHandleInVisibleBound(false)
                        // The cursor handle shows only when the selection has collapsed to a
                        // caret.
                        state.showCursorHandle = value.selection.collapsed
                    } else if (state.handleState == HandleState.Cursor) {
                        state.showCursorHandle = selectionManager.isSelectionHandleInVisibleBound(true)
                    }
                    notifyFocusedRect(state, value, offsetMapping)
                    // The layout result is read again, and the input session receives it only if a
                    // session exists and the field has focus.
                    val currentLayoutResult = state.layoutResult
                    if (currentLayoutResult != null) {
                        val inputSession = state.inputSession
                        if (inputSession != null && state.hasFocus) {
                            TextFieldDelegate.updateTextLayoutResult(
                                inputSession,
                                value,
                                offsetMapping,
                                currentLayoutResult
                            )
                        }
                    }
                }
            }
        }
    }
}
