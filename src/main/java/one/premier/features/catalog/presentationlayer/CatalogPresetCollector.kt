/*
 * Turns a collected preset into a TogglePresetFilter action for the filters controller.
 */
package one.premier.features.catalog.presentationlayer

import one.premier.features.catalog.businesslayer.CatalogPreset

class CatalogPresetCollector(
    private val controller: CatalogFiltersController,
) {
    suspend fun collect(preset: CatalogPreset) {
        // Presets that arrive while CatalogFiltersLoader has isBlocked set are dropped, not
        // queued.
        if (!controller.isBlocked) {
            controller.dispatcher.handle(
                CatalogFiltersAction.TogglePresetFilter(preset)
            )
        }
    }
}
