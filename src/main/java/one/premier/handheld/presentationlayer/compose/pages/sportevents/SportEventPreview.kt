/*
 * Builds a sample live sport event with two rivals, a championship and a start date, and renders
 * it through SportEventTemplate in tablet mode with a click handler that does nothing. The id,
 * umaCode and remaining fields are filled with zeros, nulls or empty strings, so they show no real
 * content.
 */
package one.premier.handheld.presentationlayer.compose.pages.sportevents

import androidx.compose.runtime.Composable

import one.premier.feature.sport.entity.BackgroundImage
import one.premier.feature.sport.entity.Championship
import one.premier.feature.sport.entity.ProductLabel
import one.premier.feature.sport.entity.Rivals
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportEventStatus

@Composable
fun SportEventPreview() {
    // Every URL and image field is an empty string, so only the rival names, the championship name
    // and the date give visible text.
    SportEventTemplate(
        isTablet = true,
        sportEvent = SportEvent(
            id = 0,
            status = SportEventStatus.Live,
            umaCode = 0,
            productId = null,
            title = "",
            backgroundImage = BackgroundImage("", ""),
            productLabel = ProductLabel.Remote(""),
            isStartedLive = true,
            isRepeatNotLive = false,
            subscriptionInfo = null,
            rivals = Rivals(
                firstName = "Зенит",
                secondName = "Локомотив",
                firstLogoUrl = "",
                secondLogoUrl = "",
            ),
            championship = Championship("", "Футбол. Чемпионат россии"),
            dateStart = "27 ноября 22:30",
            broadcastState = null,
        ),
        onWatchNowClick = {},
    )
}
