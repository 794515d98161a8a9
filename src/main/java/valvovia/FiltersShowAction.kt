/*
 * Acts as a no-argument callback for the catalog filter list: kind 0 passes false to
 * onShowFiltersChange, and any other kind passes true.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.ClickFiltersShowEvent

import one.premier.features.catalog.events.SuccessFiltersShowEvent
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterListTemplate

class FiltersShowAction(val callback: CatalogFilterListTemplate, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (this.kind) {
            0 -> callback.onShowFiltersChange.invoke(false)
            else -> {
                // Both analytics events are sent before true is reported.
                ClickFiltersShowEvent().send()
                SuccessFiltersShowEvent().send()
                callback.onShowFiltersChange.invoke(true)
            }
        }
    }
}
