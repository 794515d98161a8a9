package one.premier.feature.showcases.ui.mobile.rows.sportbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gpm.tnt_premier.objects.BroadcastState
import gpm.tnt_premier.objects.SportBannerState
import one.premier.features.showcases.ui.mobile.R
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogo
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties

/**
 * The badges over a sport banner's image: the product's label, then the live badge while the
 * broadcast can be watched now.
 */
@Composable
internal fun SportBannerCardContent(state: SportBannerState?) {
    val label = state?.sportProductInfo?.productLabel
    if (label != null) {
        BadgeLogo(
            logo = if (label is Int) ImageSource.Local(label) else ImageSource.from(label as? String),
            size = BadgeLogoProperties.Size.S,
        )
    }
    if (state?.broadcastState is BroadcastState.WatchNow) {
        Badge(
            size = BadgeProperties.Size.S,
            color = BadgeProperties.Color.Red,
            state = BadgeProperties.State.Default,
            icon = BadgeIcon.Pulse,
            text = stringResource(R.string.player_live),
        )
    }
}
