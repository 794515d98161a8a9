/*
 * Draws a fixed-height banner as stacked layers in one Box: a background strip, an optional image,
 * then a content layer holding a logo and HTML text on the left and up to two buttons on the
 * right. Later children draw over earlier ones. Each optional element appears only when its
 * argument is non-null, so passing null simply drops that element.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

@Composable
fun SmallBanner720(
    modifier: Modifier = Modifier,
    height: Dp,
    contentModifier: Modifier = Modifier,
    imageUrl: String?,
    logoUrl: String?,
    html: String?,
    params: ButtonParams?,
    roundButtonOnClick: (() -> Unit)?,
    onLinkClick: ((String) -> Unit),
    textWidth: Dp = 360.dp
) {
    // The background is inset by this amount at the top and bottom, so with height 100.dp the
    // colored strip is 72.dp tall.
    val outerYPadding = 14.dp
    // This equals outerYPadding, so the content layer lines up with the colored strip rather than
    // the full banner height.
    val innerYPadding = 14.dp

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding comes before the background, so the 14.dp bands above and below stay
        // uncolored.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(vertical = outerYPadding)
                .background(PremierTheme.colorScheme.bgSecondary)
        )

        if (imageUrl != null) BannerImage(imageUrl)

        // contentModifier is applied to the full-size box before the vertical inset, so anything
        // it sets covers the whole banner area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(contentModifier)
                .padding(vertical = innerYPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The column is centered vertically within the inset area and pinned to the start
            // edge.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                if (logoUrl != null) {
                    BannerLogo(logoUrl, height = 18.dp)
                }

                if (html != null) {
                    // The text is limited to textWidth (360.dp by default) and to two lines, and
                    // link taps are passed to onLinkClick.
                    HtmlText(
                        html = html,
                        style = PremierTheme.legacyTypography.h4,
                        modifier = Modifier.width(textWidth),
                        color = PremierTheme.colorScheme.text,
                        maxLines = 2,
                        onLinkClick = onLinkClick
                    )
                }
            }

            // fillMaxHeight gives the row the full inset height. This lets the primary button
            // center itself vertically, while the round button keeps the row's Top alignment.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 18.dp)
                    .align(Alignment.TopEnd)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (params != null) {
                    Button(
                        text = params.text,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        type = ButtonProperties.Type.Primary,
                        size = ButtonProperties.Size.S
                    ) {
                        // The button's click goes straight to the callback in params.
                        params.onClick()
                    }
                }

                if (roundButtonOnClick != null) {
                    ButtonRound(
                        Modifier,
                        onClick = roundButtonOnClick
                    )
                }
            }
        }
    }
}
