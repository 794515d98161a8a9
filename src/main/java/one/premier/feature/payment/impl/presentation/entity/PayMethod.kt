/*
 * Models the available payment options: SBP, a saved card or a new card. Each has a fixed weight
 * (SBP 0, saved card 1, new card 2), a payment id and a name. Saved cards take their id from the
 * card and all share one name, while the other two use their id as their name.
 */
package one.premier.feature.payment.impl.presentation.entity

import androidx.compose.runtime.Stable

import one.premier.feature.payment.entity.SavedCard

@Stable
sealed class PayMethod(
    val weight: Int,
    val paymentId: String,
    val name: String,
) {
    data class ExistCard(val card: SavedCard) : PayMethod(1, card.paymentMethodId, SAVED_CARD)
    data object NewCard : PayMethod(2, NEW_PAY_ID, NEW_PAY_ID)
    data class Sbp(
        val state: SbpState = SbpState.Card,
    ) : PayMethod(0, SBP_PAY_ID, SBP_PAY_ID)

    private companion object {
        const val NEW_PAY_ID = "newPay"
        const val SAVED_CARD = "savedCard"
        const val SBP_PAY_ID = "sbpPay"
    }
}
