/*
 * Turns saved cards into the list of payment methods shown on screen. Off TV, only the saved cards
 * appear; on TV, an SBP QR entry leads the list and a new-card entry closes it.
 */
package one.premier.feature.payment.impl.presentation.mapper

import one.premier.feature.payment.entity.SavedCard
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.entity.SbpState
import kotlin.Result

internal class PayMethodsMapperUI {
    fun map(savedCards: List<SavedCard>, isTv: Boolean): List<PayMethod> {
        val cards = savedCards.mapTo(mutableListOf()) { card ->
            PayMethod.ExistCard(card)
        }
        return if (!isTv) {
            cards
        } else {
            buildList {
                add(PayMethod.Sbp(SbpState.Qr(Result.success(null))))
                addAll(cards)
                add(PayMethod.NewCard)
            }
        }
    }
}
