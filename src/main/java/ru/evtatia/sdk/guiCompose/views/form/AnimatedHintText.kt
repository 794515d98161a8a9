/*
 * Shows a one-line, ghost-coloured hint inside an animated visibility scope, showing either the
 * current value or the placeholder.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun AnimatedVisibilityScope.AnimatedHintText(hasValue:Boolean, value: String?, placeholder: String?) {
    // hasValue alone picks the source, so hasValue true with a null value shows an empty line even
    // when a placeholder exists.
    val text = if (hasValue) {
        value ?: ""
    } else {
        placeholder ?: ""
    }

    Text(
        text = text,
        modifier = Modifier
            .padding(
                vertical = YooTheme.dimens.spaceXS,
            ),
        color = YooTheme.colors.type.ghost,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = YooTheme.typography.body
    )
}
