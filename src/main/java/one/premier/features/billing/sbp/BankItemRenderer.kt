/*
 * Draws one row of the bank list by position: it looks up the bank at that index and sends
 * OnBankSelect when that row is tapped.
 */
package one.premier.features.billing.sbp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class BankItemRenderer(
    private val state: State<SelectBankState>,
    private val onAction: (SelectBankAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must be within filteredBanks, or the lookup throws; reading state.value here
        // recomposes the row when the state changes.
        val item = state.value.filteredBanks[index]
        BankListItem(
            bank = item,
            onBankClick = remember(onAction, item) { { onAction(SelectBankAction.OnBankSelect(it)) } }
        )
    }
}
