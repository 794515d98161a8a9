/*
 * Routes one untyped callback argument to a SearchListener action chosen by kind. Error actions
 * rerun the search, text changes either search or clear the input, and any other kind reports the
 * result sections that were shown.
 */
package valvovia

import androidx.compose.ui.text.input.TextFieldValue
import gpm.tnt_premier.feature.analytics.events.search.SearchSuccessConfirmationEvent
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.handheld.presentationlayer.compose.templates.SearchListener

class SearchEventHandler(
    private val listener: SearchListener,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A p1 whose type does not match the cast for its kind fails with ClassCastException.
        when (kind) {
            0, 1 -> {
                p1 as ErrorAction
                listener.searchByQuery()
            }
            2 -> {
                p1 as TextFieldValue
                // Blank input such as "  " clears the field instead of searching and sends no
                // confirmation event.
                if (p1.text.isBlank()) {
                    listener.clearInput()
                } else {
                    listener.searchByQuery(p1)
                    SearchSuccessConfirmationEvent(SearchSuccessConfirmationEvent.Context.SEARCH.value, p1.text).send()
                }
            }
            else -> {
                p1 as List<*>
                listener.sendElementShowEvent(p1 as List<SearchResultSection>)
            }
        }
    }
}
