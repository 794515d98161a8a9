/*
 * Draws a compact pill-shaped button of fixed height with a translucent dark fill and a bounded
 * ripple on press. Inside, it centers a row of text followed by an optional icon. The caller's
 * modifier is applied first, so its placement and sizing come before the height, background, clip
 * and click handling added here. The button carries appiumButtonTag and its text carries
 * appiumTextTag.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Padding
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Shapes
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Size

/**
 * Black at 24% alpha, so whatever lies behind the button shows through; SmallLabel declares the
 * same value separately.
 */
private val backgroundColor = Colors.black.copy(alpha = 0.24f)

/**
 * The default interactionSource is a remembered new instance, so each call site keeps its own;
 * passing one in lets the caller observe press state. Clicks are always enabled here.
 */
@Composable
internal fun SmallButton(
    modifier: Modifier = Modifier,
    appiumButtonTag: String,
    appiumTextTag: String,
    extra: String? = null,
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Modifier order matters: the fill is painted in the shape, then clip keeps the ripple inside
    // the rounded outline. Padding follows clickable, so the padded edge still receives taps.
    Box(
        modifier = modifier
            .height(Size.smallButtonHeight)
            .background(backgroundColor, Shapes.commonButtonShape)
            .clip(Shapes.commonButtonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, radius = Dp.Unspecified),
                enabled = true,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = Padding.padding4, vertical = 0.dp)
            .appiumTag(appiumButtonTag),
        contentAlignment = Alignment.Center
    ) {
        // Text and icon sit 2 dp apart and share a vertical center.
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
            // The text always comes first, so any icon follows it.
            DefaultText(
                appiumTextTag = appiumTextTag,
                text = text
            )

            // A null icon draws nothing, leaving just the text. The image has no content
            // description, so accessibility services read only the text.
            if (icon != null) {
                // The image is sized to Size.iconSize and then held at a 1:1 aspect ratio.
                Image(
                    modifier = Modifier
                        .size(Size.iconSize)
                        .aspectRatio(1f),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                )
            }
        }
    }
}
