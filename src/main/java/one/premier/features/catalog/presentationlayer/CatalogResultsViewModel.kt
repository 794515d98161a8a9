package one.premier.features.catalog.presentationlayer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import org.koin.java.KoinJavaComponent

/**
 * Holds the catalog results screen's controllers. The filters' dispatcher also hands its actions
 * and events to the results' store, so the results follow the filters.
 */
class CatalogResultsViewModel : ViewModel() {

    val showcasesController: ShowcasesController = ShowcasesController(viewModelScope)

    val catalogController: CatalogController =
        CatalogController(viewModelScope, KoinJavaComponent.inject(Context::class.java))

    val filtersController: CatalogFiltersController =
        CatalogFiltersController(viewModelScope).apply { dispatcher.add(catalogController.store) }

    override fun onCleared() {
        super.onCleared()
        showcasesController.close()
    }
}
