/*
 * Draws a large rounded chip with an icon and optional one-line text, clickable only while
 * enabled. Both public ChipIconLargeView overloads forward every argument to ChipIconLarge. One
 * takes its colors from a ChipIconLargeViewStyle and derives the ripple type from it. The other
 * takes explicit colors, defaulting to Color.Unspecified, and always uses RippleType.Default.
 * ChipIconLarge builds one modifier chain for size, shape, background, click and padding, then
 * lays out the icon and text in a Row. It picks each color pair by the enabled flag.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ChipIconLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    style: ChipIconLargeViewStyle = ChipIconLargeViewStyle.InverseTint,
    onClick: () -> Unit = {},
) {
    // Only the InverseTint style gets RippleType.Colored; every other style gets
    // RippleType.AlwaysWhite.
    ChipIconLarge(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        enabledTextColor = style.textColor,
        enabledIconColor = style.iconColor,
        disabledIconColor = style.disabledIconColor,
        disabledTextColor = style.disabledTextColor,
        enabledBackgroundColor = style.backgroundColor,
        disabledBackgroundColor = style.disabledBackgroundColor,
        rippleType = if (style == ChipIconLargeViewStyle.InverseTint) RippleType.Colored else RippleType.AlwaysWhite,
        onClick = onClick,
    )
}

@Composable
fun ChipIconLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    enabledTextColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    enabledIconColor: Color = Color.Unspecified,
    disabledIconColor: Color = Color.Unspecified,
    enabledBackgroundColor: Color = Color.Unspecified,
    disabledBackgroundColor: Color = Color.Unspecified,
    onClick: () -> Unit = {},
) {
    // With the Unspecified defaults, Icon applies no tint and Text takes its color from the
    // typography style.
    ChipIconLarge(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        enabledTextColor = enabledTextColor,
        enabledIconColor = enabledIconColor,
        disabledIconColor = disabledIconColor,
        disabledTextColor = disabledTextColor,
        enabledBackgroundColor = enabledBackgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        rippleType = RippleType.Default,
        onClick = onClick,
    )
}

/**
 * Shared implementation with no defaults, so each caller must state every color and the ripple
 * type.
 */
@Composable
fun ChipIconLarge(
    painter: Painter,
    modifier: Modifier,
    text: String?,
    enabled: Boolean,
    enabledTextColor: Color,
    enabledIconColor: Color,
    disabledIconColor: Color,
    disabledTextColor: Color,
    enabledBackgroundColor: Color,
    disabledBackgroundColor: Color,
    rippleType: RippleType,
    onClick: () -> Unit,
) {
    // The caller's rippleType is used only here, as the scope everything below is composed in.
    RippleTheme(rippleType) {
        // The minimum width equals the height, so an icon-only chip is never narrower than tall.
        // clip precedes background so the fill follows the rounded corners.
        val chipBackgroundModifier =
            modifier.widthIn(min = YooTheme.dimens.chipLargeHeight, max = YooTheme.dimens.chipIconMaxWidth)
                .height(YooTheme.dimens.chipLargeHeight).clip(shape = RoundedCornerShape(YooTheme.dimens.radiusBubble))
                .background(color = if (enabled) enabledBackgroundColor else disabledBackgroundColor)
        // remember keeps one interaction source across recompositions, so an in-progress press and
        // its ripple are not lost.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes after clip so the ripple stays inside the rounded shape, and before
        // padding so the padded area is also tappable. With enabled false, taps are ignored.
        val chipModifier = chipBackgroundModifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick,
            )
            .padding(all = YooTheme.dimens.spaceS)
        Row(modifier = chipModifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(YooTheme.dimens.spaceXL),
                tint = if (enabled) enabledIconColor else disabledIconColor,
            )
            // Null or empty text yields an icon-only chip; the spaceXS gap belongs to the Text, so
            // no extra space is left.
            if (!text.isNullOrEmpty()) {
                // Text truncates with an ellipsis on one line once the chip reaches
                // chipIconMaxWidth.
                Text(
                    text = text,
                    modifier = Modifier.testTag(ChipTestTags.CHIP_TEXT)
                        .padding(start = YooTheme.dimens.spaceXS),
                    color = if (enabled) enabledTextColor else disabledTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.caption1Medium,
                )
            }
        }
    }
}
