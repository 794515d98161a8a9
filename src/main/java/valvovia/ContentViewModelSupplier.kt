/*
 * Builds one dependency of a content view model, chosen by id: 0 gives a paged persons stream, 1 a
 * seasons controller, 2 a content card controller, and any other id a play button controller. Each
 * call builds the result from the model's fields as they are at that moment.
 */
package valvovia

import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import one.premier.video.presentationlayer.contentcard.mobile.ContentCardControllerMobile
import one.premier.video.presentationlayer.seasons.ISeasonsController
import one.premier.video.presentationlayer.viewscomponents.IPlayButtonControllerMobile

class ContentViewModelSupplier(
    @JvmField val model: ContentViewModelFlux,
    @JvmField val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val model = this.model
                val personsResultItem = model.filmEntity?.personsResultItem
                // A non-positive limit falls back to a page size of 100
                val pageSize = personsResultItem?.limit?.takeIf { it > 0 } ?: 100
                // Paging starts at key 1 with a DispatchingFactory of id 8. cachedIn keeps loaded
                // pages in the view model scope for later observers, and distinctUntilChanged
                // drops repeated equal values.
                Pager(
                    PagingConfig(pageSize = pageSize, enablePlaceholders = false),
                    1,
                    DispatchingFactory(8, model, personsResultItem)
                ).flow
                    .cachedIn(model.viewModelScope)
                    .asLiveData()
                    .distinctUntilChanged()
            }
            1 -> ISeasonsController.get(model.seasonsSource)
            2 -> {
                val model = this.model
                ContentCardControllerMobile(
                    model.viewModelScope,
                    model.contentSource,
                    model.seasonsController,
                    model.cardActions
                )
            }
            else -> IPlayButtonControllerMobile.init(model.contentSource)
        }
    }
}
