package one.premier.video.presentationlayer.series

import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import one.premier.base.flux.IController
import one.premier.video.presentationlayer.getErrorOrNull

/**
 * Controls the series list of the selected season (SeriesState), fed by the content card
 * controller (initialize, onSeasonChanged) and by the list's paging load states.
 */
interface ISeriesController : IController<SeriesState> {
    override val store: SeriesStore

    /**
     * The scope the controller's own work and the pager's cache live in.
     */
    val scope: CoroutineScope

    fun hasSubscription(): Boolean
    fun initialize(filmEntity: FilmEntity)
    fun onSeasonChanged(season: SeasonsItem)
    fun setPending()
    fun setSuccess()
    fun setError(throwable: Throwable?)
    fun onSeriesRetry()
    fun onRetrySuccess()

    /**
     * Follows the component's list load states into the series load state until cancelled. Load
     * states count only once a season is selected; an error counts only while refresh has failed.
     */
    suspend fun subscribe(component: ISeriesComponent) {
        component.adapter.loadStateFlow.collectLatest { loadStates ->
            if (currentValue.seasonItem == null) return@collectLatest
            if (loadStates.refresh is LoadState.NotLoading) {
                setSuccess()
            }
            if (loadStates.refresh is LoadState.Loading) {
                setPending()
            }
            val loadStateError = loadStates.getErrorOrNull()
            if (loadStateError != null && loadStates.refresh is LoadState.Error) {
                setError(loadStateError.error)
            }
        }
    }

    /**
     * Hands each page set of [pager] to [adapter] until cancelled; a newer set replaces the one
     * being submitted.
     */
    suspend fun <T : Any> startCollect(adapter: PagingDataAdapter<T, *>, pager: Pager<Int, T>) {
        pager.flow.cachedIn(scope).collectLatest { adapter.submitData(it) }
    }
}
