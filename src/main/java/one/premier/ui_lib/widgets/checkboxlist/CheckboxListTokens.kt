/*
 * Spacing constants for checkbox-list rows.
 */
package one.premier.ui_lib.widgets.checkboxlist

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.widgets.checkbox.CheckboxTokens

@Immutable
public object CheckboxListTokens {

    val defaultPadding = 12.dp

    /**
     * Subtracts the checkbox's built-in padding so the combined inset equals defaultPadding.
     */
    val checkboxPadding = defaultPadding - CheckboxTokens.checkboxDefaultPadding
}
