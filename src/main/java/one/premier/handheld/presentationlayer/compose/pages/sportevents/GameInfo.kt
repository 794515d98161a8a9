/*
 * Lays out the text column of a sport event page: either two rival rows or the event title, then
 * an optional championship row, the start date and a watch button. GameInfo calls RivalInfo twice
 * and ChampionshipInfo once, and takes its button label from rememberWatchNowText, which reads the
 * subscription info. The isTablet flag changes only the two lower gaps and swaps the button's full
 * width for a fixed 304 dp. The label string is the only thing remembered between recompositions.
 */
package one.premier.handheld.presentationlayer.compose.pages.sportevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.feature.sport.entity.Championship
import one.premier.feature.sport.entity.Rivals
import one.premier.feature.sport.entity.SubscriptionInfo
import one.premier.icons.media.IconsMedia
import one.premier.icons.media.Play
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The caller's modifier is applied to the Column alone; every child builds its own modifier
 * starting from Modifier.
 */
@Composable
fun GameInfo(
    modifier: Modifier,
    isTablet: Boolean,
    rivals: Rivals?,
    title: String,
    championship: Championship?,
    dateStart: String,
    info: SubscriptionInfo?,
    onWatchNowClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // A non-null rivals hides the title completely, so any title the caller passes is ignored
        // in that case.
        if (rivals != null) {
            RivalInfo(
                logoUrl = rivals.firstLogoUrl,
                name = rivals.firstName,
            )
            Spacer(modifier = Modifier.size(Padding.x3))
            RivalInfo(
                logoUrl = rivals.secondLogoUrl,
                name = rivals.secondName,
            )
        } else {
            Text(
                text = title,
                style = PremierTheme.typography.heading2,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // This gap is added even when championship is null. For example, on a phone with no
        // championship, two Padding.x6 spacers sit in a row between the heading and the date.
        Spacer(modifier = Modifier.size(Padding.x6))

        if (championship != null) {
            ChampionshipInfo(
                logoUrl = championship.logoUrl,
                name = championship.name,
            )
        }
        Spacer(modifier = Modifier.size(if (isTablet) Padding.x10 else Padding.x6))

        Text(
            text = dateStart,
            style = PremierTheme.typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.size(if (isTablet) Padding.x12 else Padding.x10))

        // The play icon depends only on info being null. A SubscriptionInfo with null text and
        // null price still gets the default label, but without the icon.
        Button(
            modifier = Modifier.then(
                if (isTablet) Modifier.width(304.dp)
                else Modifier.fillMaxWidth(),
            ),
            text = rememberWatchNowText(info),
            type = ButtonProperties.Type.Primary,
            state = ButtonProperties.State.Default,
            size = ButtonProperties.Size.L,
            iconTrailingVector = if (info == null) IconsMedia.Play else null,
            onClick = onWatchNowClick,
        )
    }
}

// Subscription text if present, otherwise a price offer, otherwise the default label.
@Composable
private fun rememberWatchNowText(info: SubscriptionInfo?): String {
    // The context is read in composable scope and captured by the remember lambda. It is not a
    // key, so a change of context alone does not recompute the label.
    val context = LocalContext.current
    val price = info?.price
    val text = info?.text
    // The keys are the two fields rather than info itself, so a new SubscriptionInfo with equal
    // text and price keeps the cached string.
    return remember(text, price) {
        // Text wins even when a price is also set. Only with null text and a non-null price is the
        // price formatted into the subscription string resource.
        text ?: if (price != null) {
            context.getString(R.string.subscription_button_text, price)
        } else {
            context.getString(R.string.translation_show)
        }
    }
}

@Composable
fun ChampionshipInfo(
    logoUrl: String?,
    name: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When logoUrl is null, only the name is in the Row, so spacedBy adds no leading gap and
        // the name starts at the left edge.
        if (logoUrl != null) {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                image = ImageSource.from(logoUrl),
            )
        }
        Text(
            text = name,
            style = PremierTheme.typography.body2,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Unlike ChampionshipInfo, the logo here is required, drawn larger (DP40), and the name is limited
 * to a single heading line.
 */
@Composable
fun RivalInfo(
    logoUrl: String,
    name: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Padding.x2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP40,
            image = ImageSource.from(logoUrl),
        )
        Text(
            text = name,
            style = PremierTheme.typography.heading2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
