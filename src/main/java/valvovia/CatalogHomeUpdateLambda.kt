package valvovia

import one.premier.features.catalog.presentationlayer.CatalogHomeController

// Variant 0 reloads the catalog home, any other variant refreshes the catalog counts.
class CatalogHomeUpdateLambda(
    private val controller: CatalogHomeController,
    private val variant: Int,
) : suspend (Any?) -> Unit {

    /**
     * The incoming value is ignored; only the variant chooses the action.
     */
    override suspend fun invoke(value: Any?) {
        when (variant) {
            // The false argument is passed as it is to load.
            0 -> controller.load(false)
            else -> controller.catalogManager.updateCatalogCounts()
        }
    }
}
