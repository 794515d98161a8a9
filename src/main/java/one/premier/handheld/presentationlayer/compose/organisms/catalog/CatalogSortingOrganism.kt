/*
 * Shows a sorting button for a catalog filter and, when tapped, opens a single-choice list of the
 * filter's options. On large layouts the list is a dropdown anchored to the button, and otherwise
 * it is a modal bottom sheet. The button's window bounds are written into shared state on every
 * layout so the dropdown can be placed. Picking an option closes the list before passing the
 * option on, while dismissing only closes it.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.SecureFlagPolicy
import gpm.tnt_premier.R
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.filters.sorting
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.organisms.actionsheet.ActionSheet
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetItem
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties

@Composable
fun CatalogSortingOrganism(
    sortingFilter: Filter,
    sortingTitle: String,
    isLarge: Boolean,
    onClick: (Option) -> Unit,
) {
    // Set to true by the button and back to false by dismissal or by picking an option; the list
    // is composed only while it is true.
    val isExpanded = remember { mutableStateOf(false) }
    val parentRect = remember { mutableStateOf<Rect?>(null) }
    // Stays null until the button's first layout and then tracks its latest bounds, so a dropdown
    // opened before layout shows nothing until this is set.
    val parentModifier: Modifier = Modifier.onGloballyPositioned { coordinates ->
        parentRect.value = coordinates.boundsInWindow()
    }

    val buttonSize = if (isLarge) {
        ButtonProperties.Size.M
    } else {
        ButtonProperties.Size.S
    }

    Button(
        modifier = parentModifier,
        text = sortingTitle,
        type = ButtonProperties.Type.Ghost,
        state = ButtonProperties.State.Default,
        size = buttonSize,
        leadingIcon = IconsGeneral.sorting,
        onClick = { isExpanded.value = true }
    )

    // Radio items are remembered and can outlive this recomposition, so they call through .value
    // and always reach the newest onClick rather than the one captured when they were built.
    val onClickUpdated = rememberUpdatedState<(Option) -> Unit> { newValue ->
        isExpanded.value = false
        onClick(newValue)
    }

    if (isExpanded.value) {
        // This is -1 when no option is selected, and the first selected option wins if several
        // are.
        val selectedIndex = sortingFilter.options.indexOfFirst { it.isSelected }

        // Keyed on the options and the selected index so the list is rebuilt when either changes.
        // For options A, B (selected), C, the ids are "0", "1", "2" and the initial selection is
        // "1"; with none selected, it is null.
        val radioButtons = remember(sortingFilter.options, selectedIndex) {
            val initialState = sortingFilter.options.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.let { it.toString() }
            ActionSheetList.RadioButtons(
                initialSelected = initialState,
                items = sortingFilter.options.mapIndexed { index, option ->
                    ActionSheetItem.RadioButton(
                        id = index.toString(),
                        title = option.displayName,
                        onClick = { onClickUpdated.value(option) },
                    )
                }.toImmutableList(),
            )
        }
        if (isLarge) {
            // The dropdown is anchored to the button, so it waits until the button has been laid out
            val buttonBounds = parentRect.value
            if (buttonBounds != null) {
                SortingDropdown(
                    radioButtons = radioButtons,
                    buttonLayoutBounds = buttonBounds,
                    onDismissRequest = { isExpanded.value = false }
                )
            }
        } else {
            // Both branches close through the same flag, so the sheet leaves composition as soon
            // as it is dismissed.
            SortingBottomSheet(
                radioButtons = radioButtons,
                onDismissRequest = { isExpanded.value = false }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SortingBottomSheet(
    radioButtons: ActionSheetList.RadioButtons,
    onDismissRequest: () -> Unit,
) {
    val title = stringResource(R.string.sorting_header)
    // Recreated only when the title or the list changes, which keeps the sheet's content state
    // stable across recompositions.
    val state = remember(title, radioButtons) {
        ActionSheetProperties.State.Modal(title, radioButtons)
    }
    // Skipping the partial state makes the sheet open fully, with no half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // The sheet has a transparent container, no drag handle, square corners and zero insets, so
    // the visible surface is drawn entirely by ActionSheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = bottomSheetState,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetProperties(
            false,
            false,
            SecureFlagPolicy.Inherit,
            true,
            true,
        ),
    ) {
        // The content gets the same dismiss callback, so closing from inside the sheet also clears
        // the expanded flag.
        ActionSheet(
            state = state,
            onDismissRequest = onDismissRequest,
        )
    }
}
