package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

/**
 * Composable function for displaying a read-only form item.
 *
 * This function wraps the content of a read-only form item in a `RippleTheme` with the `Colored` ripple type.
 *
 * @param title The title of the form item.
 * @param subtitle The subtitle of the form item.
 * @param modifier The [Modifier] to be applied to the form item.
 * @param selected Indicates whether the form item is selected.
 */
@Composable
fun FormReadOnly(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // The Colored ripple type is set here for every caller; no parameter lets a caller choose
    // another type.
    RippleTheme(type = RippleType.Colored) {
        // All four parameters pass through unchanged; selected defaults to false here, unlike
        // FormSelectView, where it defaults to true.
        ReadOnlyFormContent(
            modifier = modifier,
            selected = selected,
            title = title,
            subtitle = subtitle
        )
    }
}
