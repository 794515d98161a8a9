/*
 * Renders the trailing element of a list item for whichever RightElement variant it is called on.
 * The View extension picks one private composable per variant and passes the caller's modifier and
 * enabled flag through. Bonus, Detail, Icon and Link dim to 0.3 alpha when disabled. Action draws
 * nothing when disabled, and Tag hands the flag on to TagButton.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vk.recompose.logger.defaultLinkColor
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.CircleNoticeBadgeShape
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.tags.TagButton
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType
import ru.evtatia.sdk.guiCompose.views.util.clipIfNeeded

/**
 * The bonus gradient runs from this colour to the one below.
 */
private val bonusGradientStartColor = Color(0xFF7C51FE)

private val bonusGradientEndColor = Color(0xFF72C6FF)

@Composable
internal fun RightElement.View(
    modifier: Modifier,
    enabled: Boolean
) {
    // For Tag, the row's flag is combined with the tag's own enabled property, so the tag appears
    // enabled only when both are true.
    when (this) {
        is RightElement.Action -> ActionRightElement(modifier, enabled)
        is RightElement.Bonus -> BonusRightElement(modifier, enabled)
        is RightElement.Detail -> DetailRightElement(value, subvalue, modifier, enabled)
        is RightElement.Icon ->
            IconRightElement(
                painter = painter,
                color = tint,
                badgePainter = badgePainter,
                modifier = modifier,
                enabled = enabled,
            )
        is RightElement.Link -> LinkRightElement(value, valueColor, modifier, enabled)
        is RightElement.Tag -> TagRightElement(value, modifier, enabled && this.enabled, type = tagButtonType)
    }
}

@Composable
private fun BonusRightElement(
    modifier: Modifier,
    enabled: Boolean
) {
    // These sizes are not applied to the icon's layout; they only feed the gradient offsets below.
    val width = 62.dp
    val height = 24.dp
    // Brush offsets are in pixels, so the dp values are multiplied by density. Example at density
    // 2: width becomes 124 px and height 48 px. The gradient then starts at x ≈ 6.9 and ends at
    // (≈152.5, ≈75.8).
    val density: Float = LocalDensity.current.density
    // Alpha comes before background in the modifier chain, so the gradient and the white-tinted
    // icon dim together when disabled.
    Icon(
        painter = painterResource(R.drawable.ic_bonus),
        contentDescription = null,
        modifier = modifier
            .alpha(if (enabled) 1f else 0.3f)
            .background(
                shape = RoundedCornerShape(YooTheme.dimens.radiusM),
                brush = Brush.linearGradient(
                    colors = listOf( // #7c51fe; #72c6ff
                        bonusGradientStartColor,
                        bonusGradientEndColor,
                    ),
                    start = Offset(x = 0.056f * (width.value * density), y = 0f),
                    end = Offset(x = width.value * density * 1.23f, y = height.value * density * 1.58f),
                )
            ),
        tint = Color.White,
    )
}

@Composable
private fun ActionRightElement(
    modifier: Modifier,
    enabled: Boolean
) {
    // When disabled, nothing is emitted at all, so the row shows no chevron and reserves no space
    // for it.
    if (enabled) {
        // The box's height is fixed to the medium icon size and the chevron is centred in it, so
        // the chevron lines up vertically with the other elements.
        Box(
            modifier = modifier.height(YooTheme.dimens.iconViewMediumSize),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = null,
                tint = YooTheme.colors.theme.icon.symbolDefault
            )
        }
    }
}

@Composable
private fun DetailRightElement(
    value: String,
    subvalue: String?,
    modifier: Modifier,
    enabled: Boolean
) {
    Column(
        modifier = modifier.alpha(if (enabled) 1f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(space = YooTheme.dimens.space3XS),
        horizontalAlignment = Alignment.Start
    ) {
        // The value always shows, and the subvalue line is added beneath it only when present,
        // spaced by space3XS.
        ListItemTitleText(text = value)
        if (subvalue != null) {
            ListItemSubtitleText(subvalue)
        }
    }
}

@Composable
private fun LinkRightElement(
    value: String,
    color: Color?,
    modifier: Modifier,
    enabled: Boolean
) {
    // A null colour falls back to the theme's default link colour.
    ListItemTitleText(
        text = value,
        modifier = modifier.alpha(if (enabled) 1f else 0.3f),
        color = color ?: YooTheme.defaultLinkColor()
    )
}

@Composable
private fun TagRightElement(
    value: String,
    modifier: Modifier,
    enabled: Boolean,
    type: TagButtonType
) {
    // The box gives the tag top-start placement within whatever bounds the caller's modifier sets.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        TagButton(
            title = value,
            enabled = enabled,
            type = type,
        )
    }
}

@Composable
private fun IconRightElement(
    painter: Painter,
    color: Color?,
    modifier: Modifier,
    badgePainter: Painter?,
    enabled: Boolean
) {
    // Alpha is set on the box, so the main icon and the badge dim together when disabled.
    Box(
        modifier = modifier
            .size(YooTheme.dimens.imageSizeS)
            .alpha(if (enabled) 1f else 0.3f),
        contentAlignment = Alignment.Center
    ) {
        // The main icon is clipped with the notice-badge shape only when a badge is present. A
        // null tint falls back to symbolDefault.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clipIfNeeded(
                    condition = badgePainter != null,
                    shape = CircleNoticeBadgeShape,
                ),
            tint = color ?: YooTheme.colors.theme.icon.symbolDefault,
        )
        if (badgePainter != null) {
            // The badge is drawn after the main icon, so it sits on top at the top-end corner,
            // clipped to a circle and tinted with the alert colour.
            Icon(
                painter = badgePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(YooTheme.dimens.listItemNoticeBadgeSize)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape),
                tint = YooTheme.colors.type.alert,
            )
        }
    }
}
