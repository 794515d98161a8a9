/*
 * Builds the composable content of a vertical button as a RowScope lambda: a centered column
 * holding an icon, a spacer and a caption. The customColorEnabled flag drives every color choice.
 * When it is true, the passed colors are used. When it is false, the theme's ripple color and the
 * theme's default content color replace them.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.vk.recompose.logger.defaultContentColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme

// Content of the vertical button: an icon (optionally on a circular background) above a caption.
internal fun VerticalButtonContent(
    backgroundColor: Color?,
    customColorEnabled: Boolean,
    iconSize: Dp,
    iconColor: Color,
    icon: Painter,
    text: String,
    textColor: Color
): @Composable RowScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(YooTheme.dimens.spaceXS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so the icon is treated as decorative and the caption
        // carries the meaning.
        Icon(
            icon,
            null,
            modifier = Modifier
                .then(backgroundColor?.let {
                    // A null backgroundColor skips both the circle and its padding. A non-null one
                    // with customColorEnabled false only signals that a circle is wanted, and its
                    // value is replaced.
                    val finalColor = if (customColorEnabled) it else
                        YooTheme.colors.background.actionRipple
                    // Background comes before padding, and size comes after it, so the circle's
                    // diameter is iconSize plus twice spaceS. For example, 24dp plus 2×8dp gives
                    // 40dp.
                    Modifier
                        .background(
                            finalColor,
                            CircleShape
                        )
                        .padding(YooTheme.dimens.spaceS)
                } ?: Modifier)
                .size(iconSize),
            tint = if (customColorEnabled) iconColor else defaultContentColor(YooTheme)
        )
        // The gap between icon and caption matches the column's own padding.
        Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXS))
        // The test tag lets UI tests locate the caption.
        Text(
            text = text,
            modifier = Modifier.testTag("Button.text"),
            color = if (customColorEnabled) textColor else defaultContentColor(YooTheme),
            style = YooTheme.typography.caption1,
        )
    }
}
