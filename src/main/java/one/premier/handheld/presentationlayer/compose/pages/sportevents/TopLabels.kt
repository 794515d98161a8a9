/*
 * Renders the badges at the top of a sport event card in two layouts: a vertical column for phones
 * and a horizontal row for tablets. Both layouts hold the same children in the same order. An
 * optional product logo comes first, then a red pulsing badge when the event is live or a repeat.
 * Items are spaced by Padding.x3, and the horizontal inset is 16dp on phones and 32dp on tablets.
 */
package one.premier.handheld.presentationlayer.compose.pages.sportevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import one.premier.features.player.R
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogo
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties

@Composable
fun TopLabelsMobile(
    modifier: Modifier,
    source: ImageSource?,
    isStartedLive: Boolean,
    isRepeatNotLive: Boolean
) {
    // The padding is chained onto the caller's modifier, so the alignment the caller set is kept
    // and the inset applies inside it.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(Padding.x3),
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing is emitted for a null source, so the status badge becomes the first item.
        source?.let {
            BadgeLogo(
                logo = source,
                size = BadgeLogoProperties.Size.M,
                state = BadgeLogoProperties.State.Default,
            )
        }

        // Live wins when both flags are set. If isStartedLive and isRepeatNotLive are both true,
        // the badge shows the live text. If only isRepeatNotLive is true, it shows the repeat
        // text. If both are false, no badge is drawn.
        if (isStartedLive || isRepeatNotLive) {
            Badge(
                size = BadgeProperties.Size.M,
                color = BadgeProperties.Color.Red,
                text = if (isStartedLive) {
                    stringResource(id = R.string.player_live)
                } else {
                    stringResource(id = R.string.player_repeat)
                },
                state = BadgeProperties.State.Default,
                icon = BadgeIcon.Pulse
            )
        }
    }
}

@Composable
fun TopLabelsTablet(
    modifier: Modifier,
    source: ImageSource?,
    isStartedLive: Boolean,
    isRepeatNotLive: Boolean
) {
    // The items sit side by side and are vertically centred, so a logo and a badge of different
    // heights line up on one row.
    Row(
        modifier = modifier.padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = Padding.x3,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        source?.let {
            BadgeLogo(
                logo = source,
                size = BadgeLogoProperties.Size.M,
                state = BadgeLogoProperties.State.Default,
            )
        }

        // Same rule as the phone layout: the live text takes precedence over the repeat text.
        if (isStartedLive || isRepeatNotLive) {
            Badge(
                size = BadgeProperties.Size.M,
                color = BadgeProperties.Color.Red,
                text = if (isStartedLive) {
                    stringResource(id = R.string.player_live)
                } else {
                    stringResource(id = R.string.player_repeat)
                },
                state = BadgeProperties.State.Default,
                icon = BadgeIcon.Pulse
            )
        }
    }
}
