/*
 * A callable object that forwards to the interactor's suspending getSavedMethods and returns its
 * result.
 */
package valvovia

import one.premier.feature.payment.impl.domain.interactor.SavedCardsInteractor

internal class SavedMethodsContinuation {

    suspend operator fun invoke(savedCardsInteractor: SavedCardsInteractor) =
        savedCardsInteractor.getSavedMethods()
}
