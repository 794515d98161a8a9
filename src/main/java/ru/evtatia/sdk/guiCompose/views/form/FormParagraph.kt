package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A composable function to display a paragraph of text with a caption1 style.
 *
 * @param text The text to display.
 * @param modifier Modifier to be applied to the Text composable.
 */
@Composable
fun FormParagraph(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes straight to Text, while the ghost colour and caption1 style are
    // fixed and cannot be overridden.
    Text(
        text = text,
        modifier = modifier,
        color = YooTheme.colors.type.ghost,
        style = YooTheme.typography.caption1
    )
}
