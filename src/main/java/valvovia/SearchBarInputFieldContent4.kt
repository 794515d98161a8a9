/*
 * Wraps the Material 3 search bar input field, passing the query, the expansion and enabled state,
 * the optional slots and the interaction source through unchanged. It always fills the available
 * width and takes its colors from the search bar's input field colors.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Only the inputFieldColors part of colors is used here, so the other colors in it have no effect
 * on this field.
 */
@Composable
internal fun SearchBarInputFieldContent(
    colors: SearchBarColors,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    interactionSource: MutableInteractionSource?
) = SearchBarDefaults.InputField(
    query = query,
    onQueryChange = onQueryChange,
    onSearch = onSearch,
    expanded = expanded,
    onExpandedChange = onExpandedChange,
    modifier = Modifier.fillMaxWidth(),
    enabled = enabled,
    placeholder = placeholder,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    colors = colors.inputFieldColors,
    interactionSource = interactionSource
)
