/*
 * Renders a one-row promotional TV banner from optional parts: a background image, a logo,
 * single-line HTML text, an action button and a close button. Each part is drawn only when its
 * argument is non-null, so callers drop an element by passing null. Click handlers and extra
 * modifiers come from the ButtonParams values and are forwarded as given.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import one.premier.features.onboardings.impl.presentation.small_banner.BannerImage
import one.premier.features.onboardings.impl.presentation.small_banner.BannerLogo
import one.premier.features.onboardings.impl.presentation.small_banner.ButtonParams
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.theme.ColoredTheme
import one.premier.ui_tv.atoms.text.HtmlText
import one.premier.ui_tv.legacy.button.Button
import one.premier.ui_tv.legacy.button.ButtonProperties
import one.premier.ui_tv.theme.PremierTheme

@Composable
fun SmallBannerTV(
    modifier: Modifier = Modifier,
    image: String?,
    logo: String?,
    htmlText: String?,
    primaryButton: ButtonParams?,
    closeButton: ButtonParams?,
    isLarge: Boolean,
) {
    // Children stack in order: the background fill, then the image, then the content row on top.
    // isLarge selects a height of 60.dp instead of 57.dp, and it is also passed to
    // conditionalComposable together with the 2.dp white border block.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(if (isLarge) 60.dp else 57.dp)
            .conditionalComposable(isLarge) {
                border(
                    width = 2.dp,
                    color = Color.White
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The filler covers the whole box with the secondary background colour, so the banner
        // still has a solid backdrop when image is null.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(ColoredTheme.colorScheme.bgSecondary)
        )
        image?.let { image ->
            BannerImage(image)
        }

        // The row spans the full width and is centred vertically. Content starts 48.dp from the
        // left edge and ends 24.dp from the right, with 10.dp between items.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(start = 48.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            logo?.let { logo ->
                BannerLogo(logo, 20.dp)
            }
            // Weight 1f gives the text all leftover width, which pushes the buttons to the right
            // end. If htmlText is null, nothing claims that space and the buttons sit right after
            // the logo. The remembered empty lambda keeps one instance across recompositions.
            htmlText?.let { htmlText ->
                HtmlText(
                    modifier = Modifier.weight(1f),
                    text = htmlText,
                    style = PremierTheme.legacyTypography.h4,
                    color = ColoredTheme.colorScheme.text,
                    maxLines = 1,
                    onTextLayout = remember { {} }
                )
            }
            // The 123.dp minimum width is chained after the caller's modifier, so a short label
            // still yields a button at least that wide.
            primaryButton?.let { primaryButton ->
                Button(
                    text = primaryButton.text,
                    onClick = primaryButton.onClick,
                    size = ButtonProperties.Size.Small,
                    content = ButtonProperties.Content.Text,
                    state = ButtonProperties.State.Active,
                    shape = ButtonProperties.Type.Square,
                    modifier = primaryButton.modifier.defaultMinSize(minWidth = 123.dp),
                )
            }
            // Only onClick and modifier are read from closeButton. The icon is fixed, and the text
            // in closeButton is not used.
            closeButton?.let { closeButton ->
                Button(
                    icon = IconsGeneral.XClose,
                    onClick = closeButton.onClick,
                    size = ButtonProperties.Size.Small,
                    content = ButtonProperties.Content.Icon,
                    state = ButtonProperties.State.Default,
                    shape = ButtonProperties.Type.Square,
                    modifier = closeButton.modifier
                )
            }
        }
    }
}
