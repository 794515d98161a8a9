/*
 * Picks the card to preselect, writes it into storage as selectedCard, and rebuilds toolEntries
 * from toolsSource. The response argument is ignored, and the cards come from
 * viewModel.listOfCards.
 */
package spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class SelectDefaultCardLambda(private val viewModel: CardListViewModel) {
    suspend fun invoke(
        @Suppress("UNUSED_PARAMETER") response: ListOfCardsResponseBody
    ): ListOfCardsResponseBody.PaymentToolInfo.Tool? {
        // Stored selection first, then the priority card, then the first card of the list.
        val tool = if (viewModel.useFirstCard) {
            // useFirstCard skips both the stored selection and the priority search. For example,
            // tools [A, B(priority)] give A here, but give B on the other branch when nothing is
            // stored.
            viewModel.listOfCards.value?.paymentToolInfo?.toolList?.get(0)
        } else {
            (viewModel.storage as SPayStorageImpl).state.value.selectedCard
                ?: viewModel.listOfCards.value?.paymentToolInfo?.toolList?.firstOrNull { it.priorityCard }
                ?: viewModel.listOfCards.value?.paymentToolInfo?.toolList?.get(0)
        }
        // Storage is left unchanged when no card is found.
        tool?.let {
            val storage = viewModel.storage as SPayStorageImpl
            storage.mutableState.value =
                storage.mutableState.value.copy(
                    selectedCard = it
                )
        }
        viewModel.toolEntries.value = viewModel.toolsSource.items().map { ToolEntryState(it.first, it.second) }.toSet()
        return tool
    }
}
