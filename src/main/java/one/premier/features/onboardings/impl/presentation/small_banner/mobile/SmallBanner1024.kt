/*
 * Reuses the SmallBanner720 layout with a fixed 445 dp text width and passes every other argument
 * straight through.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_mobile.legacy.widgets.button.ButtonParams

@Composable
internal fun SmallBanner1024(
    modifier: Modifier = Modifier,
    height: Dp,
    contentModifier: Modifier = Modifier,
    imageUrl: String?,
    logoUrl: String?,
    html: String?,
    params: ButtonParams?,
    roundButtonOnClick: (() -> Unit)?,
    onLinkClick: (String) -> Unit
) {
    // The nullable image, logo, html, button params and round-button handler are forwarded as they
    // are, so SmallBanner720 decides how nulls are handled.
    SmallBanner720(
        modifier = modifier,
        height = height,
        contentModifier = contentModifier,
        imageUrl = imageUrl,
        logoUrl = logoUrl,
        html = html,
        params = params,
        roundButtonOnClick = roundButtonOnClick,
        onLinkClick = onLinkClick,
        textWidth = 445.dp,
    )
}
