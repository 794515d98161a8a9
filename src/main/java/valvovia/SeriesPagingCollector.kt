/*
 * Collects paged series content: the flow is cached in the view model scope and collected only
 * while the fragment is at least started, with repeated equal values dropped, and each new value
 * cancels handling of the previous one.
 */
package valvovia

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import one.premier.video.presentationlayer.series.SeriesComponent
import one.premier.video.presentationlayer.series.SeriesLifecycleCollector

suspend fun <Key : Any, Value : Any> SeriesPagingCollector(pager: Pager<Key, Value>, component: SeriesComponent) =
    pager.flow.cachedIn(component.contentViewModel.viewModelScope)
        .flowWithLifecycle(component.fragment.lifecycle).distinctUntilChanged().collectLatest(
            SeriesLifecycleCollector(component, null)
        )
