/*
 * Draws a clickable button of fixed height with its text centered, built as one ordered modifier
 * chain. The background is painted in the button shape, and the content is then clipped to that
 * shape so the bounded ripple stays inside it. Padding comes after the click handler, so the whole
 * box stays touchable. A caller may pass its own interaction source to observe presses.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Padding
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Shapes
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Size

private val initialIndex = 0

/**
 * The default fill is black at 24% opacity, a translucent tint over the content beneath.
 */
private val defaultBackgroundColor = Colors.black.copy(alpha = 0.24f)

@Composable
fun BigButton(
    modifier: Modifier = Modifier,
    appiumButtonTag: String,
    appiumTextTag: String,
    text: String,
    enabled: Boolean = true,
    backgroundColor: Color = defaultBackgroundColor,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Box(
        modifier = modifier
            .height(Size.bigButtonHeight)
            .background(backgroundColor, Shapes.commonButtonShape)
            .clip(Shapes.commonButtonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, radius = Dp.Unspecified),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = Padding.padding6)
            .appiumTag(appiumButtonTag),
        contentAlignment = Alignment.Center
    ) {
        DefaultText(
            appiumTextTag = appiumTextTag,
            text = text
        )
    }
}
