/*
 * Builds a fixed-size sport broadcast card in Compose by stacking layers in one Box, where later
 * children draw over earlier ones: a cropped background image, a theme tint, an optional gradient,
 * top labels, a centered rivals row and an optional bottom caption. SportBroadcastCard passes
 * isOnAir and status to TopLabels, which hands the badge choice to StatusBadge, and passes the
 * team logos and two info strings to the public BroadcastRivalsInfo. No state is kept, so every
 * layer is rebuilt from the parameters on each recomposition.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportshelves

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import gpm.tnt_premier.objects.BroadcastStatus
import gpm.tnt_premier.uikit.R
import one.premier.Icons
import one.premier.features.showcases.ui.mobile.R as FeatureR
import one.premier.icons.media.Media
import one.premier.icons.media.Repeat01
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogo
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun SportBroadcastCard(
    backgroundImageUrl: String,
    bottomText: String?,
    isOnAir: Boolean,
    showGradient: Boolean,
    status: BroadcastStatus,
    logo: Any?,
    homeLogoUrl: String?,
    awayLogoUrl: String?,
    gameInfoFirst: String,
    gameInfoSecond: String,
) {
    // Width and height come from dimension resources. Children without their own align modifier
    // start at the top-left corner.
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.sport_popular_width))
            .height(dimensionResource(R.dimen.sport_popular_height)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is decorative, so it has no content description. Crop fills the whole card and
        // may cut off edges of the image.
        AsyncImage(
            model = backgroundImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )

        // This tint layer is always drawn over the image, whatever showGradient is.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(PremierTheme.colorScheme.bgSport),
        )

        // Both gradient colors have an alpha byte of 0x80, so the tint and image still show
        // through from left to right.
        if (showGradient) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0x80343498),
                                Color(0x80882424),
                            ),
                        ),
                    ),
            )
        }

        // The labels row spans the full width at the top edge, above the image layers because it
        // comes later in the Box.
        TopLabels(
            isOnAir = isOnAir,
            status = status,
            logo = logo,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        )

        // The rivals row is centered in the card with 8dp of vertical padding.
        BroadcastRivalsInfo(
            logo1 = homeLogoUrl,
            logo2 = awayLogoUrl,
            info1 = gameInfoFirst,
            info2 = gameInfoSecond,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(vertical = 8.dp),
        )

        // The caption is shown only when bottomText is non-null. It stays on one line, ends with
        // an ellipsis when too long and sits 24dp above the bottom edge.
        bottomText?.let {
            Text(
                text = bottomText,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                color = colorResource(id = R.color.color_text),
                style = PremierTheme.legacyTypography.caption,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
            )
        }
    }
}

@Composable
private fun TopLabels(
    modifier: Modifier,
    logo: Any?,
    isOnAir: Boolean,
    status: BroadcastStatus,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(start = 6.dp, top = 6.dp, end = 6.dp),
    ) {
        // With weight 1f and fill = false, the logo box takes at most the width the badge leaves
        // free, so a wide logo cannot push the status badge out of the row.
        Box(
            modifier = Modifier.weight(1f, fill = false),
            contentAlignment = Alignment.TopStart,
        ) {
            // An Int logo is treated as a local resource. Any other non-null value is cast with
            // as? String, so a value that is neither Int nor String reaches ImageSource.from as
            // null.
            if (logo != null) {
                BadgeLogo(
                    logo = if (logo is Int) ImageSource.Local(logo) else ImageSource.from(logo as? String),
                    size = BadgeLogoProperties.Size.S,
                )
            }
        }
        StatusBadge(
            isOnAir = isOnAir,
            status = status,
        )
    }
}

@Composable
private fun StatusBadge(isOnAir: Boolean, status: BroadcastStatus) {
    // Only three combinations are matched. For example, isOnAir = true with a status other than
    // LIVE fits no branch, so no badge is drawn.
    when {
        isOnAir && status == BroadcastStatus.LIVE -> {
            Badge(
                size = BadgeProperties.Size.S,
                color = BadgeProperties.Color.Red,
                state = BadgeProperties.State.Default,
                icon = BadgeIcon.Pulse,
                text = stringResource(FeatureR.string.player_live),
            )
        }

        // Not on air and not LIVE gives the gray repeat badge.
        !isOnAir && status != BroadcastStatus.LIVE -> {
            Badge(
                size = BadgeProperties.Size.S,
                color = BadgeProperties.Color.Gray,
                state = BadgeProperties.State.Default,
                icon = BadgeIcon.Icon(Icons.Media.Repeat01),
                text = stringResource(FeatureR.string.player_repeat),
            )
        }

        // Not on air but still LIVE gives the red pulse look with the repeat text.
        !isOnAir && status == BroadcastStatus.LIVE -> {
            Badge(
                size = BadgeProperties.Size.S,
                color = BadgeProperties.Color.Red,
                state = BadgeProperties.State.Default,
                icon = BadgeIcon.Pulse,
                text = stringResource(FeatureR.string.player_repeat),
            )
        }
    }
}

@Composable
fun BroadcastRivalsInfo(
    modifier: Modifier,
    logo1: String?,
    logo2: String?,
    info1: String,
    info2: String,
) {
    // The logo size follows the device class from the composition local: 80dp on tablets and 64dp
    // otherwise.
    val logoSize = if (LocalDeviceScreenConfiguration.current.isTablet) 80.dp else 64.dp
    // SpaceAround spreads the leftover width around each child that is present. If a logo is null,
    // the text column and the other logo share the row.
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        logo1?.let {
            AsyncImage(
                model = logo1,
                contentDescription = null,
                modifier = Modifier.size(logoSize),
            )
        }

        // The fixed 100dp width keeps the text block the same size on every card. Long strings are
        // cut with an ellipsis instead of moving the logos.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(top = 10.dp)
                .width(100.dp),
        ) {
            Text(
                text = info1,
                maxLines = 1,
                softWrap = false,
                color = colorResource(id = R.color.color_text),
                overflow = TextOverflow.Ellipsis,
                style = PremierTheme.legacyTypography.h4,
            )

            // The second line uses the larger h1 style in bold, so it stands out above the first
            // line's h4 text.
            Text(
                text = info2,
                color = colorResource(id = R.color.color_text),
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = PremierTheme.legacyTypography.h1,
                fontWeight = FontWeight.Bold,
            )
        }

        logo2?.let {
            AsyncImage(
                model = logo2,
                contentDescription = null,
                modifier = Modifier.size(logoSize),
            )
        }
    }
}
