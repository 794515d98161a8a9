package valvovia

import one.premier.features.catalog.businesslayer.CatalogPreset
import one.premier.features.catalog.businesslayer.ComplexFilterItem
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate

/** Toggles a complex filter (kind 0) or a preset filter (any other kind) of the catalog. */
public class CatalogFilterToggle(
    @JvmField val toggle: CatalogFiltersTemplate,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    /**
     * preset must be a ComplexFilterItem for kind 0 and a CatalogPreset for other kinds. A null or
     * any other type throws ClassCastException.
     */
    override fun invoke(preset: Any?): Any {
        when (kind) {
            0 -> toggle.controller.toggleComplexFilter(preset as ComplexFilterItem)
            else -> toggle.controller.togglePresetFilter(preset as CatalogPreset)
        }
        return Unit
    }
}
