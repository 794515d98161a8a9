/*
 * Shows a title and value row by passing every argument on to ItemTextView with medium fixed to
 * true.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ItemLinkView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.colors.contentPrimary,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Only medium is fixed here; color falls back to YooTheme.colors.contentPrimary from the
    // current composition when the caller leaves it out.
    ItemTextView(
        title = title,
        value = value,
        modifier = modifier,
        color = color,
        medium = true,
        enabled = enabled,
        onClick = onClick,
    )
}
