/*
 * Maps an action code to a search listener call: 0 sends a click event and then clears history, 1
 * searches by query, 2 clears input, and any other value goes back.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.search.SearchElementClickRecentEvent
import one.premier.handheld.presentationlayer.compose.templates.SearchListener

class SearchActionsHandler(
    val listener: SearchListener,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                SearchElementClickRecentEvent("ochistit").send()
                listener.clearHistory()
            }

            1 -> listener.searchByQuery()
            2 -> listener.clearInput()
            else -> listener.onBackPressed()
        }
    }
}
