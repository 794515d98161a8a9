/*
 * Draws a medium top navigation bar: a row holding a leading and a trailing action, with a title
 * of up to two lines below it. DefaultMediumTopNavBar takes sizes, paddings and typography from
 * MediumTopNavBarTokens and the icon tint from TopNavBarColors, and passes them down to ActionBar,
 * NavBarButton and Title. ActionBar fills two NavBarButton slots, and each slot shows its text if
 * one is set, else its icon, else nothing.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.mediumnavbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import one.premier.ui.mobile.widgets.text.Text
import one.premier.ui.mobile.widgets.topnavigationbar.MediumTopNavBarTokens
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarColors

/**
 * Each click callback is reachable only when its section has a text or an icon, because an empty
 * section emits no node to carry the clickable modifier.
 */
@Composable
fun DefaultMediumTopNavBar(
    modifier: Modifier = Modifier,
    title: () -> String,
    leadingIcon: ImageVector?,
    leadingText: String?,
    trailingIcon: ImageVector?,
    trailingText: String?,
    onLeadingSectionClick: () -> Unit,
    onTrailingSectionClick: () -> Unit
) {
    val tokens = MediumTopNavBarTokens
    val colors = TopNavBarColors

    // heightIn comes before padding, so tokens.padding sits inside the min/max height bounds and
    // the whole bar, padding included, stays within tokens.maxHeight.
    Column(
        modifier = modifier
            .heightIn(min = tokens.minHeight, max = tokens.maxHeight)
            .padding(tokens.padding),
    ) {
        // ActionBar: Icons + Texts
        ActionBar(
            iconColor = colors.icon(),
            modifier = Modifier
                .height(tokens.actionBarHeight)
                .fillMaxWidth()
                .padding(tokens.actionBarPadding)
                .focusable(),
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            leadingText = leadingText,
            trailingText = trailingText,
            onLeadingSectionClick = onLeadingSectionClick,
            onTrailingSectionClick = onTrailingSectionClick,
            tokens = tokens
        )

        // Title
        Title(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(tokens.titlePadding),
            title = title,
            tokens = tokens
        )
    }
}

/**
 * If a leading button is emitted but no trailing one, SpaceBetween with a single child places that
 * child at the start.
 */
@Composable
private fun ActionBar(
    iconColor: Color,
    modifier: Modifier,
    leadingIcon: ImageVector?,
    trailingIcon: ImageVector?,
    leadingText: String?,
    trailingText: String?,
    onLeadingSectionClick: () -> Unit,
    onTrailingSectionClick: () -> Unit,
    tokens: MediumTopNavBarTokens
) {
    // SpaceBetween pushes leading to the start and trailing to the end. If no leading button is
    // emitted, End keeps the trailing one at the end.
    Row(
        modifier = modifier,
        horizontalArrangement = if (leadingIcon == null && leadingText == null) Arrangement.End else Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading
        NavBarButton(
            modifier = Modifier
                .clickable(
                    onClick = onLeadingSectionClick
                ),
            icon = leadingIcon,
            iconColor = iconColor,
            text = leadingText,
            textStyle = tokens.leftTextTypography(),
            tokens = tokens
        )

        // Trailing
        NavBarButton(
            modifier = Modifier
                .clickable(
                    onClick = onTrailingSectionClick
                ),
            icon = trailingIcon,
            text = trailingText,
            iconColor = iconColor,
            textStyle = tokens.rightTextTypography(),
            tokens = tokens
        )
    }
}

/**
 * Text takes priority over the icon, so passing both shows only the text. The caller's modifier
 * carries the click handler and is attached only to whichever element is emitted.
 */
@Composable
private fun NavBarButton(
    modifier: Modifier,
    icon: ImageVector?,
    iconColor: Color,
    text: String?,
    textStyle: TextStyle,
    tokens: MediumTopNavBarTokens
) {
    // On the text path, padding follows the caller's clickable modifier, so the padded area is
    // part of the touch target.
    if (text != null) {
        // Text
        Text(
            modifier = modifier
                .padding(tokens.buttonsTextPadding),
            text = text,
            maxLines = tokens.buttonsTextMaxLines,
            style = textStyle
        )
    } else if (icon != null) {
        // Icon
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(tokens.iconSize)
                .clip(CircleShape)
                .then(modifier)
                .padding(tokens.iconPadding),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}


@Composable
private fun Title(
    modifier: Modifier,
    title: () -> String,
    tokens: MediumTopNavBarTokens
) {
    // title is a lambda called here, so the string is read while Title composes rather than where
    // DefaultMediumTopNavBar is called. Longer titles are cut off after two lines.
    Text(
        modifier = modifier,
        maxLines = 2,
        text = title(),
        style = tokens.titleTextTypography()
    )
}
