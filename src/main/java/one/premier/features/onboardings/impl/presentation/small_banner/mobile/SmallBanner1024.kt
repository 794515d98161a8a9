package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_mobile.legacy.widgets.button.ButtonParams

@Composable
internal fun SmallBanner1024(
    modifier: Modifier = Modifier,
    fraction: Dp,
    bannerModifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    link: String?,
    buttonParams: ButtonParams?,
    onButtonClick: (() -> Unit)?,
    onLinkClick: (String) -> Unit
) {
    // Reuses the 720 layout unchanged, passing every argument through and only fixing the banner
    // width at 445dp.
    SmallBanner720(
        modifier = modifier,
        fraction = fraction,
        bannerModifier = bannerModifier,
        title = title,
        subtitle = subtitle,
        link = link,
        buttonParams = buttonParams,
        onButtonClick = onButtonClick,
        onLinkClick = onLinkClick,
        width = 445.dp,
    )
}
