/*
 * Success holds saved cards, possibly an empty list; Error carries no details.
 */
package one.premier.feature.payment.entity.result

import one.premier.feature.payment.entity.SavedCard

sealed class SavedCardsResult {
    data class Success(val cards: List<SavedCard>) : SavedCardsResult()
    data object Error : SavedCardsResult()
}
