/*
 * Renders one subscription tab for a lazy list item slot by passing the given states, tab,
 * selection flag and click handler to renderTabsByState.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import gpm.premier.component.presentationlayer.States

import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.renderTabsByState

class SubscriptionTabsStickyHeader(
    private val states: States,
    private val onTabClick: (SubscriptionTab) -> Unit,
    private val subscriptionTab: SubscriptionTab,
    private val isSelected: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The item scope and index are ignored, so the output depends only on the captured values.
        renderTabsByState(states, subscriptionTab, isSelected, onTabClick)
    }
}
