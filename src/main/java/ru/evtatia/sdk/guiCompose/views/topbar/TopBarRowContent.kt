/*
 * Lays out the body of a top bar: an optional clickable navigation icon with a gap, a title area
 * that fills the leftover width, and a trailing group of actions. The three are emitted as
 * siblings into the caller's layout. The weight comes from the stored rowScope, so invoke must run
 * inside the Row that scope belongs to.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.YooTheme

internal class TopBarRowContent(
    val icon: Painter?,
    val rowScope: RowScope,
    val titleContent: @Composable RowScope.() -> Unit,
    val actionsContent: @Composable RowScope.() -> Unit,
    val iconDescription: String?,
    val onNavigationClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The icon and its spacer appear only when a painter is given. Without one, the title
        // starts at the leading edge.
        icon?.let { painter ->
            Icon(
                modifier = Modifier
                    .testTag("TopBar.navigation")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onNavigationClick,
                    ),
                painter = painter,
                contentDescription = iconDescription,
            )

            // Padding on an empty Spacer gives it a width of space2XL between the icon and the
            // title.
            Spacer(modifier = Modifier.padding(end = YooTheme.dimens.space2XL))
        }

        with(rowScope) {
            // Weight 1f lets this row take the width left after the icon and actions are measured,
            // which pushes the actions to the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                titleContent()
            }
        }

        // The actions keep their own width, spaced spaceM apart.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(
                space = YooTheme.dimens.spaceM,
                alignment = Alignment.End,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            actionsContent()
        }
    }
}
