/*
 * Wraps ItemVerticalDataViewContent in a colored RippleTheme and passes the title, value, enabled
 * flag, modifier and click callback straight through.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

@Composable
fun ItemVerticalDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {},
) = RippleTheme(rippleType = RippleType.Colored) {
    // Arguments are positional, and title and value are both strings, so swapping them here would
    // still compile.
    ItemVerticalDataViewContent(
        modifier,
        onClick,
        isEnabled,
        title,
        value
    )
}
