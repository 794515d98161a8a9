/*
 * Lays out one sport event as a full-width, fixed-height card. Top labels (an optional product
 * logo and a live or repeat badge) are pinned to the top-start corner, and the game info block is
 * pinned to the bottom-start corner. Sizes and insets switch on isTablet. A helper turns the
 * event's ProductLabel into the ImageSource the logo badge loads.
 */
package one.premier.handheld.presentationlayer.compose.pages.sportevents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.feature.sport.entity.ProductLabel
import one.premier.feature.sport.entity.SportEvent
import one.premier.ui_core.image.ImageSource

@Composable
fun SportEventTemplate(
    isTablet: Boolean,
    sportEvent: SportEvent,
    onWatchNowClick: () -> Unit
) {
    // The height is fixed whatever the content. A tablet card is 432dp tall with 8dp top and 28dp
    // bottom padding, and a phone card is 478dp tall with 4dp top and 24dp bottom padding.
    val modifier = Modifier
        .padding(
            top = if (isTablet) 8.dp else 4.dp,
            bottom = if (isTablet) 28.dp else 24.dp
        )
        .fillMaxWidth()
        .height(
            height = if (isTablet) 432.dp else 478.dp
        )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both variants receive the same data. A null productLabel gives a null source, which the
        // label composables skip, so no logo is shown.
        if (isTablet) {
            TopLabelsTablet(
                modifier = Modifier.align(Alignment.TopStart),
                source = sportEvent.productLabel?.toImageSource(),
                isStartedLive = sportEvent.isStartedLive,
                isRepeatNotLive = sportEvent.isRepeatNotLive
            )
        } else {
            TopLabelsMobile(
                modifier = Modifier.align(Alignment.TopStart),
                source = sportEvent.productLabel?.toImageSource(),
                isStartedLive = sportEvent.isStartedLive,
                isRepeatNotLive = sportEvent.isRepeatNotLive
            )
        }

        // GameInfo is emitted after the labels, so it is drawn over them wherever the two overlap
        // in the Box. Phones get a 16dp bottom inset and tablets none, and the sides are inset
        // 16dp on phones and 32dp on tablets.
        GameInfo(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = if (isTablet) 32.dp else 16.dp,
                    end = if (isTablet) 32.dp else 16.dp,
                    bottom = if (isTablet) 0.dp else 16.dp
                ),
            isTablet = isTablet,
            rivals = sportEvent.rivals,
            title = sportEvent.title,
            championship = sportEvent.championship,
            dateStart = sportEvent.dateStart,
            info = sportEvent.subscriptionInfo,
            onWatchNowClick = onWatchNowClick
        )
    }
}

/**
 * Maps a remote label to its URL and a local label to its drawable resource id, so the logo badge
 * can load either kind through one ImageSource type.
 */
fun ProductLabel.toImageSource(): ImageSource {
    return when (this) {
        is ProductLabel.Remote -> {
            ImageSource.Remote(imageUrl = url)
        }

        is ProductLabel.Local -> {
            ImageSource.Local(drawableResId = resId)
        }
    }
}
