/*
 * Turns a possibly-null SportBannerState into the properties of a sport banner Poster and renders
 * it, with SportBannerCardContent in the poster's content slot. A null state gives null or empty
 * fields, so the same call can draw a skeleton. The broadcast state picks the text: WatchLater
 * fills the warning line and WatchNow fills the action label.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportbanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import one.premier.feature.sport.entity.BroadcastLaterState
import gpm.tnt_premier.objects.BroadcastState
import gpm.tnt_premier.objects.SportBannerState

import one.premier.features.showcases.ui.mobile.R
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.organisms.poster.Poster
import one.premier.ui_mobile.organisms.poster.PosterProperties

@Composable
internal fun SportBannerCard(
    state: SportBannerState?,
    isLarge: Boolean,
    isSkeleton: Boolean,
    onClickWatchNow: () -> Unit,
    onClickCard: () -> Unit
) {
    val background = ImageSource.from(state?.backgroundImage?.mobile)
    val teamsProps = state?.teams?.let {
        PosterProperties.BannerSportTeams(
            ImageSource.from(it.firstLogoUrl),
            ImageSource.from(it.secondLogoUrl),
            it.firstTeamName,
            it.secondTeamName,
        )
    }
    val championshipIcon = ImageSource.from(state?.championship?.logo)
    val championshipTitle = state?.championship?.name
    val title = state?.title.orEmpty()
    // Any state other than WatchLater gives an empty string here, while actionText below stays
    // null in that case.
    val warningText = (state?.broadcastState as? BroadcastState.WatchLater)
        ?.let { rememberWatchLaterText(it) }
        .orEmpty()
    val actionText = (state?.broadcastState as? BroadcastState.WatchNow)
        ?.let { rememberWatchNowText(it) }
    Poster(
        PosterProperties.Type.BannerSport(
            background,
            teamsProps,
            championshipIcon,
            championshipTitle,
            title,
            warningText,
            actionText,
            onClickWatchNow,
        ),
        if (isLarge) PosterProperties.Size.M else PosterProperties.Size.S,
        state = if (isSkeleton) PosterProperties.State.Skeleton else PosterProperties.State.Default,
        onClick = onClickCard,
    ) {
        SportBannerCardContent(state)
    }
}

@Composable
private fun rememberWatchLaterText(broadcast: BroadcastState.WatchLater): String {
    val context = LocalContext.current
    // Keyed on the broadcast value, so the string is rebuilt only when that value changes. TODAY
    // and TOMORROW wrap broadcastText in a format string, and LATER shows it as it is.
    return remember(broadcast) {
        when (broadcast.broadcastLaterState) {
            BroadcastLaterState.TODAY -> context.getString(R.string.watch_today, broadcast.broadcastText)
            BroadcastLaterState.TOMORROW -> context.getString(R.string.watch_tomorrow, broadcast.broadcastText)
            BroadcastLaterState.LATER -> broadcast.broadcastText
        }
    }
}

@Composable
private fun rememberWatchNowText(broadcast: BroadcastState.WatchNow): String {
    val context = LocalContext.current
    val subscriptionText = broadcast.subscriptionText
    val subscriptionPrice = broadcast.subscriptionPrice
    // An explicit subscriptionText wins. Otherwise a non-null price goes into the subscription
    // button string, and if neither is set the generic show label is used.
    return remember(subscriptionText, subscriptionPrice) {
        subscriptionText
            ?: if (subscriptionPrice != null) {
                context.getString(R.string.subscription_button_text, subscriptionPrice)
            } else {
                context.getString(R.string.translation_show)
            }
    }
}
