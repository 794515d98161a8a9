package one.premier.features.billing.sbp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

/**
 * The bank list's content: the empty stub when no bank matches, else one row a bank of
 * filteredBanks, each drawn by [BankItemRenderer]. The count is read when the list is built, so
 * the rows follow the state that built them.
 */
internal class SelectBankListLambda(
    private val state: State<SelectBankState>,
    private val listener: (SelectBankAction) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val banks = state.value.filteredBanks
        if (banks.isEmpty()) {
            scope.item { SelectBankEmptyStub() }
        } else {
            val renderer = BankItemRenderer(state, listener)
            scope.items(banks.size) { index ->
                with(renderer) { invoke(index) }
            }
        }
    }
}
