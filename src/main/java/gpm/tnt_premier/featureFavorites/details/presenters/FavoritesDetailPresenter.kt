/*
 * Drives the paged favorites detail screen: the base paginator loads the first page through
 * loadItems, and later pages are fetched directly in onScrollToEnd and appended to the view. Both
 * paths share pageNum and pageNumlist, which track the next page to fetch and the pages already
 * requested. Refresh and every resume after the first reset that state. They also drop any running
 * scroll request through cancelScrollLoad, so stale items are not appended.
 */
package gpm.tnt_premier.featureFavorites.details.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.domain.entity.process
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FavoritesInteractor
import gpm.tnt_premier.feature.analytics.ClickItem
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureFavorites.R
import gpm.tnt_premier.featureFavorites.details.mapper.FavoritesDetailMapper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Презентер экрана для детального просмотра избранного, данные с uma
 * @param favoritesInteractor интерактор для получения данных из избранного
 * @param authInteractor интерактор аутентификации
 * @param configInteractor интерактор конфигурации
 * @param mapper маппер избранного
 * @param router роутер для перехода
 * @param resourceManager менеджер ресурсов
 * @param errorHandler обработчик ошибок
 */
@InjectViewState
class FavoritesDetailPresenter @Inject constructor(
    val favoritesInteractor: FavoritesInteractor,
    val authInteractor: AuthInteractor,
    val configInteractor: ConfigInteractor,
    val mapper: FavoritesDetailMapper,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler
) : PagingPresenter<SectionItem, NextPageInfo.Offset?, FavoritesDetailView>(
    resourceManager,
    errorHandler,
    router
) {
    /**
     * Favorites source read from the config; any value other than "uma" makes the screen reload
     * when the account changes.
     */
    var source = configInteractor.config.favoriteInfo?.favoritesSource
    var pageNum: Int = 1
    /**
     * Pages already requested; onScrollToEnd skips a page found here, so one page is never fetched
     * twice while its request is still running.
     */
    var pageNumlist:List<Int> = listOf(1)
    /**
     * Becomes true on the first onResume, so only later resumes trigger a reload.
     */
    var notFirstAttach = false
    /**
     * Page request started by onScrollToEnd that is still running, if any.
     */
    private var scrollDisposable: Disposable? = null

    override val viewController: PagingPresenter<SectionItem, NextPageInfo.Offset?, FavoritesDetailView>.ViewController =
        object : PagingPresenter<SectionItem, NextPageInfo.Offset?, FavoritesDetailView>.ViewController() {
            // Uses the empty text from the config when it is set, otherwise the bundled string
            // resource.
            override fun mapEmptyMessage(): ProcessingState.Message {
                return ProcessingState.Message(
                    (configInteractor.config.favorites?.emptyText) ?:
                    getString(R.string.favorites_details_empty)
                )
            }
        }

    fun onClickBack() {
        router.exit()
    }

    /**
     * При первом подключении, если источник не uma, подписываемся на смену аккаунта пользователя
     * и перезагружаем список
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (source!="uma") {
            authInteractor.accountChangeObservable.subscribe {
                reload()
            }.bind()
        }
        paginator.refresh()
    }

    /**
     * Открываем избранный элемент (фильм или сериал) при нажатии
     * @param item - выбранный элемент
     * @param pos - позиция выбранного элемента, для аналитики
     */
    fun onItemSelected(item: SectionItem, pos: Int) {
        // Sends the click to analytics with the item id and its position before navigating to the
        // film details.
        ClickItem(null, null, null, null, item.id, null, null, item.id, pos.toString(), "favorites", item.id).send()
        router.navigateTo(FeatureScreen.FilmDetailFeatureScreen(item.id, item.title, null))
    }

    override fun onRefresh() {
        pageNum=1
        pageNumlist= listOf(1)
        // Cancels the scroll request before the adapter is cleared, so its result cannot land in
        // the refreshed list.
        cancelScrollLoad()
        viewState.clearAdapter()
        super.onRefresh()
    }

    override fun onScrollToEnd() {
        // Example: after page 1 reports has_next, pageNum is 2 and the list is [1]. The first
        // scroll adds 2 and fetches it, and repeated scrolls are skipped until success raises
        // pageNum to 3. On the last page pageNum stays in the list, so further scrolls load
        // nothing.
        if (!pageNumlist.contains(pageNum)) {
            pageNumlist= pageNumlist.plus(pageNum)
            viewState.startLoading()
            favoritesInteractor.getUmaFavorites(pageNum = pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<FavoriteArrayResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so that cancelScrollLoad can stop this request.
                        scrollDisposable = d
                        d.bind()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Removing the failed page lets the next scroll retry it.
                        pageNumlist = pageNumlist.minus(pageNum)
                        viewState.stopLoading()
                    }

                    override fun onSuccess(response: FavoriteArrayResponse) {
                        viewState.addItems(mapper.mapUma(response))
                        viewState.stopLoading()
                        if (response.has_next) {
                            pageNum++
                        }
                    }
                })
        }
    }

    override fun loadItems(
        nextPageInfo: NextPageInfo.Offset?,
        allowCache: Boolean
    ): Single<Pair<List<SectionItem>, NextPageInfo.Offset?>> {
            // Always fetches the current pageNum and returns null next-page info. When more pages
            // exist, it marks the page as requested and advances pageNum for onScrollToEnd.
            return favoritesInteractor.getUmaFavorites(pageNum = pageNum).process(
                { response ->
                    if (response.has_next) {
                        pageNumlist= pageNumlist.plus(pageNum)
                        pageNum++
                    }
                })
                .map {Pair(mapper.mapUma(it), null) }
    }

    fun onResume() {
        if (notFirstAttach) {
            cancelScrollLoad()
            pageNum=1
            pageNumlist= listOf(1)
            // Later resumes reset paging to page 1 before reloading, so the list is rebuilt from
            // the first page.
            reload(true)
        } else {
            notFirstAttach=true
        }
    }

    private fun cancelScrollLoad() {
        // A disposed observer receives neither onSuccess nor onError, so the loading indicator is
        // stopped here instead.
        if (scrollDisposable?.isDisposed == false) {
            scrollDisposable?.dispose()
            viewState.stopLoading()
        }
        scrollDisposable = null
    }
}
