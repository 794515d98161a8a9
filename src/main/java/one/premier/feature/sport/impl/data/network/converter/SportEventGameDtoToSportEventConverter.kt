/*
 * Turns a network sport game DTO into the SportEvent domain model. convert first calls
 * resolveLabelAndSubscription, which asks SubscriptionStore whether the user already owns any of
 * the event's products. If so, label, subscription info and product code all stay null. A null
 * subscription then tells getBroadcastState not to look up a price. Status, rivals, championship
 * and start date come straight from the DTO. getBroadcastState compares the start with now and
 * picks a WatchLater variant for future events or WatchNow otherwise.
 */
package one.premier.feature.sport.impl.data.network.converter

import android.content.Context

import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.ProductCode

import one.premier.base.date.PremierDate
import one.premier.base.date.getLocalDateString
import one.premier.feature.sport.entity.BackgroundImage
import one.premier.feature.sport.entity.BroadcastLaterState
import one.premier.feature.sport.entity.BroadcastState
import one.premier.feature.sport.entity.Championship
import one.premier.feature.sport.entity.ProductLabel
import one.premier.feature.sport.entity.Rivals
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportEventStatus
import one.premier.feature.sport.entity.SubscriptionInfo
import one.premier.feature.sport.impl.R
import one.premier.feature.sport.impl.data.network.entity.SportEventGameDto
import one.premier.feature.sport.impl.data.network.entity.Status

internal class SportEventGameDtoToSportEventConverter(
    private val subscriptionStore: SubscriptionStore,
    private val context: Context
) {

    /**
     * NEWS_PATTERN parses the server's start string with its zone offset; the other two patterns
     * format it for display. The indices pick the two rivals.
     */
    private companion object {
        const val GAME_TIME_PATTERN = "dd MMMM \u0432 HH:mm"
        const val TIME_PATTERN = "HH:mm"

        const val NEWS_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ssXXX"

        const val FIRST_RIVAL = 0
        const val SECOND_RIVAL = 1
    }

    suspend fun convert(from: SportEventGameDto): SportEvent {
        val (label, subscription, productCode) = resolveLabelAndSubscription(from)
        // Only LIVE events can set either flag, and from.live splits them: live true gives
        // isStartedLive, live false gives isRepeatNotLive.
        val canBeFavourite = from.status == Status.LIVE

        return SportEvent(
            id = from.id,
            status = when (from.status) {
                Status.ANNOUNCE -> SportEventStatus.Announce
                Status.ARCHIVE -> SportEventStatus.Archive
                Status.LIVE -> SportEventStatus.Live
            },
            umaCode = from.umaCode,
            productId = productCode,
            productCodes = from.productCodes.map {
                it.productId
            },
            backgroundImage = from.backgroundImage?.let { BackgroundImage(it.desktop, it.mobile) },
            productLabel = label,
            isStartedLive = from.live && canBeFavourite,
            isRepeatNotLive = !from.live && canBeFavourite,
            subscriptionInfo = subscription,
            rivals = run {

                // getOrNull returns null for a missing entry instead of throwing, so a list with
                // one rival ends in null Rivals rather than a crash.
                val firstRival = from.rivals?.getOrNull(index = FIRST_RIVAL)
                val secondRival = from.rivals?.getOrNull(index = SECOND_RIVAL)

                // SVG logo is preferred, PNG is the fallback
                val firstTeamName = firstRival?.name
                val firstTeamLogo = firstRival?.logoImage?.logoSvg?.takeIf { it.isNotEmpty() }
                    ?: firstRival?.logoImage?.logoPng?.takeIf { it.isNotEmpty() }
                val secondTeamName = secondRival?.name
                val secondTeamLogo = secondRival?.logoImage?.logoSvg?.takeIf { it.isNotEmpty() }
                    ?: secondRival?.logoImage?.logoPng?.takeIf { it.isNotEmpty() }

                // Rivals needs all four values. If the second team's SVG and PNG are both empty,
                // for example, the whole rivals field is null.
                if (firstTeamName != null && firstTeamLogo != null && secondTeamName != null && secondTeamLogo != null) {
                    Rivals(
                        firstName = firstTeamName,
                        secondName = secondTeamName,
                        firstLogoUrl = firstTeamLogo,
                        secondLogoUrl = secondTeamLogo
                    )
                } else {
                    null
                }
            },
            title = from.title,
            championship = from.championship?.let {
                Championship(
                    logoUrl = it.logo,
                    name = it.name,
                )
            },
            dateStart = PremierDate(
                date = from.dateStart, pattern = NEWS_PATTERN
            ).getLocalDateString(pattern = GAME_TIME_PATTERN),
            broadcastState = getBroadcastState(
                dateStart = from.dateStart,
                needSubscription = (subscription != null),
                firstProductCode = from.productCodes.firstOrNull()?.productId,
            ),
        )
    }

    suspend fun getBroadcastState(dateStart: String, firstProductCode: Int?, needSubscription: Boolean): BroadcastState {
        val dateEvent = PremierDate(
            date = dateStart,
            pattern = NEWS_PATTERN
        )
        val nowDate = PremierDate()

        // An event strictly later than now is WatchLater. One starting now or in the past is
        // WatchNow.
        return if (dateEvent.time > nowDate.time) {
            when {
                // Today and tomorrow show only the time. Any later day shows the full game date
                // pattern.
                dateEvent.isToday() -> BroadcastState.WatchLater(
                    broadcastLaterState = BroadcastLaterState.TODAY,
                    broadcastText = dateEvent.getLocalDateString(pattern = TIME_PATTERN)
                )

                dateEvent.isTomorrow() -> BroadcastState.WatchLater(
                    broadcastLaterState = BroadcastLaterState.TOMORROW,
                    broadcastText = dateEvent.getLocalDateString(pattern = TIME_PATTERN)
                )

                else -> BroadcastState.WatchLater(
                    broadcastLaterState = BroadcastLaterState.LATER,
                    broadcastText = dateEvent.getLocalDateString(pattern = GAME_TIME_PATTERN)
                )
            }
        } else {
            // The price comes from the first tariff of the first product code. It is null when no
            // subscription is needed or when the product or tariff is absent.
            val price = if (needSubscription) {
                subscriptionStore.getProductByCode(code = firstProductCode).let { product ->
                    product?.tariffs?.firstOrNull()?.price
                }
            } else {
                null
            }

            BroadcastState.WatchNow(subscriptionPrice = price)
        }
    }

    private suspend fun resolveLabelAndSubscription(dto: SportEventGameDto): Triple<ProductLabel?, SubscriptionInfo?, String?> {
        // any stops at the first product the user owns, and the early return then gives all nulls.
        // An empty productCodes list yields false, so the lookup below runs with a null code.
        dto.productCodes.any { subscriptionStore.hasSubscriptionByProductCode(productCode = it.productId) }
            .also { isOpen ->
                if (isOpen) return Triple(null, null, null)
            }

        // Only the first product code is used for the tariff, the label and the product code.
        val ocProduct = subscriptionStore.getProductByCode(dto.productCodes.firstOrNull()?.productId)
        val ocTariff = ocProduct?.tariffs?.firstOrNull()

        // The description is kept only when isTextRequiredFromDescription is set, cut at the first
        // comma: "A, B" becomes "A".
        val description = ocTariff?.ocTariffAttributes?.let { attributes ->
            attributes.description?.substringBefore(',')?.takeIf { attributes.isTextRequiredFromDescription }
        }

        val subscription = ocTariff?.let { SubscriptionInfo(description, it.price) }
        // The product's payCode is preferred. The tariff's productId is the fallback.
        val productCode = ocProduct?.productCode?.payCode ?: ocTariff?.productId

        // A non-blank remote icon wins on any device. Local drawables apply only on TV and only
        // for the three listed codes; otherwise there is no label.
        val label = when {
            !ocProduct?.icon.isNullOrBlank() -> ProductLabel.Remote(ocProduct?.icon!!)
            context.isTv() -> when (ocProduct?.productCode) {
                ProductCode.PREMIER -> ProductLabel.Local(resId = R.drawable.premier)
                ProductCode.MATCH -> ProductLabel.Local(resId = R.drawable.match)
                ProductCode.SPORT -> ProductLabel.Local(resId = R.drawable.sport)
                else -> null
            }

            else -> null
        }

        return Triple(label, subscription, productCode)
    }
}
