/*
 * Draws a promo banner of fixed height as a stack of layers: a tinted background band, an optional
 * image, then a content box. The content box pairs a left column (logo and HTML text) with a right
 * column pinned to the top end (round button above, primary button below). Any null input just
 * drops its element, so the layout also works when some or all of them are missing.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.features.onboardings.impl.presentation.small_banner.BannerImage
import one.premier.features.onboardings.impl.presentation.small_banner.BannerLogo
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.legacy.widgets.button.ButtonParams
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.atoms.text.HtmlText

/**
 * Each nullable parameter turns one element on or off. onLinkClick receives URLs tapped inside the
 * HTML text.
 */
@Composable
internal fun SmallBanner360(
    modifier: Modifier = Modifier,
    height: Dp,
    contentModifier: Modifier = Modifier,
    imageUrl: String?,
    logoUrl: String?,
    text: String?,
    buttonParams: ButtonParams?,
    onButtonClick: (() -> Unit)?,
    onLinkClick: (url: String) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {

        // Padding comes before background, so the tinted band is 16dp shorter than the banner (for
        // example, 144dp tall in a 160dp banner). This leaves 8dp clear above and below it, where
        // the image or content may extend.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(vertical = 8.dp)
                .background(PremierTheme.colorScheme.bgSecondary)
        )

        // Declared after the band and before the content box, so it draws above the background but
        // below the text and buttons.
        imageUrl?.let { imageUrl ->
            BannerImage(url = imageUrl)
        }

        // contentModifier is applied after fillMaxWidth and before the inner 24dp/16dp padding, so
        // callers can size or offset the content area without losing that padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(contentModifier)
                .padding(vertical = 24.dp, horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // left part
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The logo height is fixed at 18dp whatever the banner height.
                logoUrl?.let { logoUrl ->
                    BannerLogo(url = logoUrl, height = 18.dp)
                }

                text?.let {
                    // The text width is capped at 172dp so it stays clear of the right column.
                    HtmlText(
                        html = text,
                        style = PremierTheme.legacyTypography.h4,
                        modifier = Modifier.width(172.dp),
                        color = PremierTheme.colorScheme.text,
                        onLinkClick = onLinkClick
                    )
                }
            }

            // right part
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                // The round button appears only when a click handler is given.
                onButtonClick?.let {
                    ButtonRound(Modifier, onClick = onButtonClick)
                }

                // The weighted spacer pushes the primary button to the bottom of the column.
                Spacer(Modifier.weight(1f))

                // This button uses buttonParams.onClick, not onButtonClick.
                buttonParams?.let {
                    Button(
                        text = it.text,
                        type = ButtonProperties.Type.Primary,
                        size = ButtonProperties.Size.S,
                        onClick = buttonParams.onClick
                    )
                }
            }
        }
    }
}
