/*
 * Draws one full-width list row with a leading icon and a title. The isApplied flag picks the
 * look: true gives the apply icon and the primary color, and false gives the close icon and the
 * ghost color. Sizes come from YooTheme, and test tags mark the root and the title for UI tests.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ItemListTextView(
    title: String,
    modifier: Modifier = Modifier,
    isApplied: Boolean = true
) {
    // The padding comes after the height minimum, so that minimum counts the padding too, and the
    // icon and text sit inside it.
    Row(
        modifier = modifier
            .testTag("ItemListTextView.root")
            .fillMaxWidth()
            .requiredHeightIn(min = YooTheme.dimens.itemListTextView)
            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceXS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = if (isApplied) R.drawable.ic_apply_m else R.drawable.ic_close_m),
            contentDescription = null,
            tint = if (isApplied) YooTheme.colors.type.primary else YooTheme.colors.type.ghost
        )
        // The text color repeats the icon's tint rule, so both parts always show the same state.
        Text(
            text = title,
            color = if (isApplied) YooTheme.colors.type.primary else YooTheme.colors.type.ghost,
            style = YooTheme.typography.body,
            modifier = Modifier
                .testTag("ItemListTextView.title")
                .padding(start = YooTheme.dimens.spaceM)
        )
    }
}
