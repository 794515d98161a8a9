/*
 * Moxy view contract for paged screens, in which each command's strategy decides what viewState
 * replays to a re-attached view. The flag and state commands use AddToEndSingleStrategy, so only
 * the latest call of each is kept. replaceItems and addItems share the ITEMS tag: additions are
 * appended, and per its own doc replaceItems drops the earlier states. A re-attached view
 * therefore rebuilds the current list from the last replacement plus the pages after it.
 */
package gpm.tnt_premier.featureBase.pagination.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState

/**
 * Проблема очистки и добавления данных в RecyclerView элегантно решается при помощи тегов
 * оставлять не очищать когда поток возможно обновлять
 */
@Suppress("PropertyName")
interface PagingView<T> : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItemsShown(isItemsShown: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoadMoreState(state: LoadingMoreState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableScrollToEndListener(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableSwipeRefresh(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshing(isRefreshing: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefreshingError(error: ProcessingState.Error)

    /**
     * Меняет список сбросив предыдущие состояния
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = StrategyTags.ITEMS)
    fun replaceItems(items: List<T>)

    /**
     * Добавляет данные в список
     */
    @StateStrategyType(value = AddToEndStrategy::class, tag = StrategyTags.ITEMS)
    fun addItems(items: List<T>)

    fun showGallerySection(isVisible: Boolean)

    /**
     * Shared tag that lets the tag strategy relate replaceItems to the addItems calls queued
     * before it.
     */
    object StrategyTags {
        const val ITEMS = "items"
    }
}
