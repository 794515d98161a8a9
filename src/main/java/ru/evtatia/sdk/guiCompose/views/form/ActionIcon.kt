/*
 * Draws the tappable action icon of a text input and hands its options back to the caller on each
 * tap. The painter comes from the options when present, the tint from the theme, and the ripple is
 * unbounded so it can spread past the icon's bounds.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ActionIcon(options: ActionOptions?, enabled: Boolean, onClick: (ActionOptions?) -> Unit){
    // A null options object and options without a painter both fall back to the bundled close
    // drawable.
    val painter = options?.painter ?: painterResource(R.drawable.ic_close_m)
    // Remembered so the same interaction source, and its ripple state, survives recomposition.
    val source = remember { MutableInteractionSource() }
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .testTag("TextInputView.action")
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = { onClick.invoke(options) }
            ),
        tint = YooTheme.colors.theme.tintTextInput
    )
}
