/*
 * Lays out a centred, top-aligned modal body: an optional tinted icon, the heading, an optional
 * subtitle, a full-width primary button and an optional ghost secondary button. Each optional
 * element emits its own leading spacer inside its null check, so a missing element leaves no empty
 * gap. Padding, heading style and button size switch on isTablet. Styles and sizes come from
 * ModalTokens and colours from ModalColors.
 */
package one.premier.ui_mobile.organisms.modal.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.organisms.modal.ModalColors
import one.premier.ui_mobile.organisms.modal.ModalTokens

@Composable
internal fun SimpleModal(
    tokens: ModalTokens,
    colors: ModalColors,
    heading: String,
    buttonParams: ButtonParams,
    icon: ImageVector?,
    subtitle: String?,
    secondaryButtonParams: ButtonParams?,
    isTablet: Boolean,
) {
    // Tablets get wider side padding (x12 against x8) but less at the top (x20 against x24); the
    // bottom is x12 against x10.
    Column(
        modifier = Modifier
            .padding(
                start = if (isTablet) Padding.x12 else Padding.x8,
                end = if (isTablet) Padding.x12 else Padding.x8,
                top = if (isTablet) Padding.x20 else Padding.x24,
                bottom = if (isTablet) Padding.x12 else Padding.x10
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null icon the x12 spacer is skipped too, so the heading starts directly below the
        // top padding.
        icon?.let {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP64,
                icon = icon,
                colorFilter = ColorFilter.tint(colors.iconColor()),
            )
            Spacer(modifier = Modifier.height(Padding.x12))
        }
        Text(
            text = heading,
            style = tokens.headingTypography(isTablet),
            color = colors.textColor(),
            textAlign = TextAlign.Center,
        )
        // The x8 gap exists only when there is a subtitle; the heading and subtitle share
        // textColor.
        subtitle?.let {
            Spacer(modifier = Modifier.height(Padding.x8))
            Text(
                text = subtitle,
                style = tokens.subtitleTypography(),
                color = colors.textColor(),
                textAlign = TextAlign.Center,
            )
        }
        // This x16 gap separates the text block from the buttons and appears in every case.
        Spacer(modifier = Modifier.height(Padding.x16))

        // buttonParams is not nullable, so the primary button is always shown.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = buttonParams.text,
            type = ButtonProperties.Type.Primary,
            size = tokens.getButtonSize(isTablet),
            onClick = buttonParams.onClick,
        )
        // With a secondary action, a ghost button of the same size follows x6 below the primary.
        secondaryButtonParams?.let {
            Spacer(modifier = Modifier.height(Padding.x6))
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = it.text,
                type = ButtonProperties.Type.Ghost,
                size = tokens.getButtonSize(isTablet),
                onClick = it.onClick,
            )
        }
    }
}
