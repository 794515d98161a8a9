/*
 * Groups an input's current text value, its change callback, placeholder text and an optional
 * icon.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue

data class StandardInputParams(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val placeholder: String,
    val icon: ImageVector? = null,
)
