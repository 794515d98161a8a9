/*
 * Draws a single-line tag button whose background, text and border colours come from the theme,
 * chosen by its type and enabled flag. The modifiers are chained as test tag, height, rounded
 * clip, background, a border for STROKE only, click handling, then padding, so the ripple is
 * clipped to the rounded shape. Without onClick the button has no click handling, even when
 * enabled.
 */
package ru.evtatia.sdk.guiCompose.views.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * @param text текст кнопки.
 * @param modifier модификатор.
 * @param enabled true если кнопка активна, иначе false.
 * @param type тип кнопки [NORMAL, FADE, STROKE, INVERSE].
 * @param onClick действие кнопки.
 */
@Composable
fun TagButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: TagButtonType,
    onClick: (() -> Unit)? = null
) {
    // STROKE stays transparent in both states, so its colour shows only through its border and
    // text. Disabled NORMAL and FADE share one ripple colour, so the two look the same when
    // disabled.
    val backgroundColor = if (enabled) {
        when (type) {
            TagButtonType.NORMAL -> YooTheme.colors.theme.tint
            TagButtonType.FADE -> YooTheme.colors.theme.tintGhost
            TagButtonType.INVERSE -> YooTheme.colors.type.inverse
            TagButtonType.STROKE -> Color.Transparent
        }
    } else {
        when (type) {
            TagButtonType.NORMAL -> YooTheme.colors.background.actionRipple
            TagButtonType.FADE -> YooTheme.colors.background.actionRipple
            TagButtonType.INVERSE -> YooTheme.colors.background.actionRippleInverse
            TagButtonType.STROKE -> Color.Transparent
        }
    }
    // The test tag lets UI tests find the container through TagButtonTags.button. The caller's
    // modifier comes first, so any padding it adds lies outside the clipped background.
    var buttonModifier = modifier
        .testTag(TagButtonTags.button)
        .height(YooTheme.dimens.tagsHeight)
        .clip(shape = RoundedCornerShape(YooTheme.dimens.radiusM))
        .background(backgroundColor)
    // The border uses the same corner radius as the clip, so the outline follows the clipped edge.
    // When disabled it takes the ripple colour used by disabled NORMAL backgrounds.
    if (type == TagButtonType.STROKE) {
        val strokeColor = if (enabled) {
            YooTheme.colors.theme.tint
        } else {
            YooTheme.colors.background.actionRipple
        }
        buttonModifier = buttonModifier.border(
            width = YooTheme.dimens.tagsStrokeWidth,
            brush = SolidColor(strokeColor),
            shape = RoundedCornerShape(YooTheme.dimens.radiusM)
        )
    }
    // A null onClick yields an empty Modifier, so no ripple or click semantics are added. The
    // interaction source is remembered so that press state survives recomposition.
    val buttonClickableModifier = if (onClick == null) {
        Modifier
    } else {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            enabled = enabled,
            onClick = onClick
        )
    }
    // Enabled NORMAL uses the inverse type colour to stand out against its tint background, while
    // the other three types use the tint.
    val textColor = if (enabled) {
        when (type) {
            TagButtonType.NORMAL -> YooTheme.colors.type.inverse
            TagButtonType.FADE -> YooTheme.colors.theme.tint
            TagButtonType.STROKE -> YooTheme.colors.theme.tint
            TagButtonType.INVERSE -> YooTheme.colors.theme.tint
        }
    } else {
        when (type) {
            TagButtonType.NORMAL -> YooTheme.colors.type.disable
            TagButtonType.FADE -> YooTheme.colors.type.disable
            TagButtonType.STROKE -> YooTheme.colors.type.disable
            TagButtonType.INVERSE -> YooTheme.colors.type.ghostInverse
        }
    }
    Box(
        modifier = buttonModifier.then(buttonClickableModifier)
            .padding(
                horizontal = YooTheme.dimens.spaceS,
                vertical = 0.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // A single line with an ellipsis keeps long labels inside the fixed height. The colour in
        // the typography style is replaced with textColor through copy.
        Text(
            modifier = Modifier.testTag(TagButtonTags.text),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.caption1.copy(color = textColor)
        )
    }
}
