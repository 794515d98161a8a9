package one.premier.features.catalog.presentationlayer

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.flux.IEvent
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.catalog.businesslayer.CatalogManager
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import org.koin.java.KoinJavaComponent

/**
 * The catalog home page: the category filter from [CatalogManager] above the showcases of the
 * catalog page ([Screen.Catalog]).
 */
class CatalogHomeController(
    val scope: CoroutineScope,
    val showcasesController: ShowcasesController,
) : IController<CatalogHomeState>, OnboardingsConfigController by injectOnboardingsConfigController(scope) {

    override val store: CatalogHomeStore = CatalogHomeStore()

    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

    val catalogManager: CatalogManager by KoinJavaComponent.inject(CatalogManager::class.java)

    val subscriptionStore: SubscriptionStore by KoinJavaComponent.inject(SubscriptionStore::class.java)

    val accountManager: Lazy<AccountManager> = KoinJavaComponent.inject(AccountManager::class.java)

    val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.inject(BusinessMetricsFeature::class.java)

    private val pagesRequester: IPagesRequester by KoinJavaComponent.inject(IPagesRequester::class.java)

    /**
     * The profile config the showcases were last loaded for.
     */
    var profileConfigId: ProfileConfigId? = null

    /**
     * The running load; a finished job clears it only while it is still the current one.
     */
    var loadJob: Job? = null

    fun load(forceReload: Boolean = false) {
        loadData(forceReload, true)
    }

    /**
     * Loads the categories and then the showcases. When the stale check finds the category filter
     * stale, a full reload follows once this load ends.
     */
    fun loadData(forceReload: Boolean, checkFilterStale: Boolean) {
        val fullReloadNeeded = Ref.BooleanRef()
        val job = scope.launch {
            CatalogHomeSubscriptionHandler(this@CatalogHomeController).update()
            CatalogCategoriesLoader(this@CatalogHomeController, forceReload, checkFilterStale, fullReloadNeeded).load()
        }
        loadJob = job
        job.invokeOnCompletion {
            if (loadJob === job) {
                loadJob = null
                if (fullReloadNeeded.element) {
                    loadData(true, false)
                }
            }
        }
    }

    /**
     * The showcases must be loaded again when the profile config changed since the last load.
     */
    fun shouldForceLoadShowcases(): Boolean =
        profileConfigId != accountManager.value.profileConfigId()

    /**
     * Requests the catalog page info; a page with a feed id loads its onboarding configs and the
     * showcases of its first tab feed.
     */
    fun loadShowcases(forceReload: Boolean) {
        requestPageInfo(
            requester = pagesRequester,
            path = Screen.Catalog.path,
            scope = scope,
            shouldForceLoad = forceReload,
            onSuccess = { page ->
                if (page.additionalParameters.feedId == null) {
                    dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Fail(PageError())))
                } else {
                    loadOnboardingDialogConfigs(ONBOARDING_SCREEN)
                    // The id has the form "feed:type".
                    val mediaFeedId = page.additionalParameters.tabFeedIds?.firstOrNull()
                    if (mediaFeedId != null) {
                        profileConfigId = accountManager.value.profileConfigId()
                        val (tabFeedId, tabType) = mediaFeedId.split(":")
                        showcasesController.loadShowcases(
                            screen = Screen.Catalog,
                            feedId = tabFeedId,
                            pageObjectUrl = page.url,
                            tabId = tabType,
                        )
                    }
                    dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Success(Unit)))
                }
            },
            onError = { error ->
                dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Fail(error)))
            },
        )
    }

    /**
     * A category card was clicked: the page's host opens the catalog results for it.
     */
    fun onCategoryClicked(filter: Filter, option: Option) {
        store.handle(OpenCategory(filter, option))
    }

    data class OpenCategory(val filter: Filter, val option: Option) : IEvent

    fun updateListPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        dispatcher.handle(CatalogHomeAction.UpdateListPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset))
    }

    /**
     * Refreshes the category counts shown on the category cards.
     */
    fun updateCatalogCounts() {
        scope.launch { catalogManager.updateCatalogCounts() }
    }

    companion object {
        val ONBOARDING_SCREEN: String = Screen.Catalog.path
    }
}
