package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Puts the text in ItemProgressView's slot, cut to one line with an ellipsis however long it is.
 */
@Composable
internal fun ItemDetailProgressView(
    text: String,
) {
    ItemProgressView {
        Text(
            modifier = Modifier.testTag("ItemProgressView.value"),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium
        )
    }
}
