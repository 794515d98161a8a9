/*
 * Renders the input field of a search bar as a full-width Material 3 field, passing each stored
 * query, state, slot and callback straight through. The active flag is handed over as the field's
 * expanded state.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class DockedSearchBarContent(
    private val colors: SearchBarColors,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val onSearch: (String) -> Unit,
    private val active: Boolean,
    private val onActiveChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val interactionSource: MutableInteractionSource,
) {
    /**
     * Being composable, this must be called from within a composition.
     */
    @Composable
    operator fun invoke() {
        // Only the input-field part of the given SearchBarColors is used, and the width always
        // fills the parent.
        SearchBarDefaults.InputField(
            query = query,
            onQueryChange = onQueryChange,
            onSearch = onSearch,
            expanded = active,
            onExpandedChange = onActiveChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors.inputFieldColors,
            interactionSource = interactionSource
        )
    }
}
