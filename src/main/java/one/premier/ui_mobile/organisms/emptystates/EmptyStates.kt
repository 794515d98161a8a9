/*
 * Renders an empty state as a top-aligned, horizontally centered column whose parts, each shown
 * only when its argument is non-null, are stacked in a fixed order: tinted icon, title, subtitle,
 * primary button, then ghost secondary button. Sizes and text styles come from EmptyStatesTokens
 * and colors from EmptyStatesColors, both read from the current PremierTheme.
 */
package one.premier.ui_mobile.organisms.emptystates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties

@Composable
fun EmptyStates(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    title: String? = null,
    subtitle: String? = null,
    primaryButton: ButtonParams? = null,
    secondaryButton: ButtonParams? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.widthIn(
            EmptyStatesTokens.MIN_WIDTH,
            EmptyStatesTokens.MAX_WIDTH,
        )
    ) {
        vector?.let { vector ->
            IconPlaceholder(
                size = EmptyStatesTokens.ICON_SIZE,
                icon = vector,
                colorFilter = ColorFilter.tint(
                    color = EmptyStatesColors.iconColor()
                )
            )
            // This gap belongs to the icon block, so it is emitted even when no title, subtitle or
            // button follows.
            Spacer(modifier = Modifier.height(Padding.x12))
        }
        title?.let { title ->
            Text(
                title,
                style = EmptyStatesTokens.headingTypography(),
                color = EmptyStatesColors.headingTextColor()
            )
            // The title-to-subtitle gap is added only when a subtitle exists, so a title alone
            // leaves no trailing space.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(Padding.x8))
            }
        }
        // Only the subtitle sets centered text alignment; the title sets no textAlign and relies
        // on the column's horizontal centering.
        subtitle?.let { subtitle ->
            Text(
                subtitle,
                style = EmptyStatesTokens.subtitleTypography(),
                color = EmptyStatesColors.subtitleTextColor(),
                textAlign = TextAlign.Center
            )
        }
        // Each button emits its own spacer before itself, so the gap above depends on which
        // buttons exist: with only a secondary button, just the x6 gap separates it from the text.
        primaryButton?.let { btn ->
            Spacer(modifier = Modifier.height(Padding.x16))
            Button(
                text = btn.text,
                type = ButtonProperties.Type.Primary,
                size = ButtonProperties.Size.M,
                onClick = btn.onClick
            )
        }
        // Both buttons take only text and onClick from ButtonParams and are fixed at size M; the
        // secondary one differs only by the Ghost type.
        secondaryButton?.let { btn ->
            Spacer(modifier = Modifier.height(Padding.x6))
            Button(
                text = btn.text,
                type = ButtonProperties.Type.Ghost,
                size = ButtonProperties.Size.M,
                onClick = btn.onClick
            )
        }
    }
}
