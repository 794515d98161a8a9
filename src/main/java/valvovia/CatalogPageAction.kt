/*
 * Runs a catalog page action chosen by type: 0 and 1 both call updateFilters(true), and any other
 * value sends the host's event.
 */
package valvovia

import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage

class CatalogPageAction(val host: CatalogResultsPage, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> host.filtersController.updateFilters(true)
            1 -> host.filtersController.updateFilters(true)
            else -> host.eventSender.send()
        }
    }

}
