package one.premier.features.catalog.presentationlayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.showcases.core.presentationlayer.ShowcasesController

/**
 * Holds the catalog home page's controllers for the life of the tab.
 */
class CatalogHomeViewModel : ViewModel() {

    val showcasesController: ShowcasesController = ShowcasesController(viewModelScope)

    val catalogHomeController: CatalogHomeController =
        CatalogHomeController(viewModelScope, showcasesController)

    fun load() {
        catalogHomeController.load(false)
    }

    override fun onCleared() {
        super.onCleared()
        showcasesController.close()
    }
}
