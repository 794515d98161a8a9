/*
 * Renders the top bar title as a single line that ends in an ellipsis when too long, coloured
 * either by a colour the caller gives or by the theme's primary text colour.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

internal class TitleContent(
    val title: String?,
    val useColor: Boolean,
    val color: Color
): @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        // A null title emits nothing and leaves the slot empty.
        title?.let {
            // The test tag equals TopBarTestTags.TOP_BAR_TITLE, so keep the two in step for UI
            // tests.
            Text(
                modifier = Modifier
                    .testTag("TopBar.title")
                    .padding(end = YooTheme.dimens.spaceM),
                text = it,
                style = YooTheme.typography.title3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = if (useColor) {
                    // The color property is ignored unless useColor is true.
                    color
                } else {
                    YooTheme.colors.textPrimary
                },
            )
        }
    }
}
