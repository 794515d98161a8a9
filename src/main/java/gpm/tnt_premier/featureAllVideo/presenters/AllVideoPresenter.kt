/*
 * Drives the all-video screen by loading a feed, mapping it to tabs, and pushing those tabs and a
 * processing state to the view. When a sub-tab is chosen, it replaces the routed child screen. On
 * first attach it shows the title, loads with tracking and subscribes to profile changes. A change
 * that arrives while paused only sets needUpdate, and onResume consumes that flag by clearing the
 * feed cache and reloading. Each load reads the feed id and url from credentialHolder, overwriting
 * the injected values.
 */
package gpm.tnt_premier.featureAllVideo.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.ItemId
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.domain.entity.gallery.AllVideoMapper
import gpm.tnt_premier.featureAllVideo.mappers.TabsMapper
import gpm.tnt_premier.featureAllVideo.models.SubTabItemModel
import gpm.tnt_premier.featureAllVideo.models.TabItemModel
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureBase.ui.view.tabs.TabItem
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject

@InjectViewState
class AllVideoPresenter @Inject constructor(
    private val allVideoMapper: AllVideoMapper,
    private val tabsMapper: TabsMapper,
    @LocalRouter private val router: RouterWrapper,
    @Title private val title: String,
    @ItemId private var feedId: String,
    @Url private var url: String,
    private val credentialHolder: CredentialHolder,
    private val errorHandler: ErrorHandler,
    private val feedManager: FeedManager
) : BasePresenter<AllVideoView>() {

    /**
     * Set only by a profile change received while paused, and reset by onResume, which then
     * performs the deferred reload.
     */
    var needUpdate: Boolean = false

    /**
     * Kept in step by the view calling onPause and onResume; it decides whether a profile change
     * reloads at once or waits.
     */
    var paused: Boolean = false

    /**
     * Field-injected after construction, so it must be set before onFirstViewAttach subscribes to
     * its relay.
     */
    @Inject
    lateinit var accountManager: AccountManager

    fun loadTabs(withTracking: Boolean) {
        // Null credentials become empty strings, so a missing feed id sends the load down the url
        // branch below.
        feedId = credentialHolder.allVideoFeedId.orEmpty()
        url = credentialHolder.allVideoFeedUrl.orEmpty()

        if (feedId.isNotEmpty()) {
            viewState.setProcessingState(ProcessingState.Progress)
            // A non-null feed becomes tabs and clears the progress state; otherwise the error
            // state is mapped from t.
            feedManager.getFeeds(feedId, withTracking) { feed: Feeds?, t: Throwable? ->
                if (feed != null) {
                    val tabs: List<TabItemModel> =
                        tabsMapper.mapToTabs(feedId, feed)
                    viewState.showTabs(tabs)
                    viewState.setProcessingState(ProcessingState.None)
                } else {
                    viewState.setProcessingState(
                        errorHandler.mapInitError(t)
                    )
                }
            }
        } else {
            viewState.setProcessingState(ProcessingState.Progress)
            // With no feed id, the feed is fetched by url and the id passed to the tab mapper is
            // derived from that url.
            feedManager.getFeedsByUrl(
                url
            ) { feed: Feeds?, throwable: Throwable? ->
                if (feed != null) {
                    val tabs: List<TabItemModel> = tabsMapper.mapToTabs(
                        allVideoMapper.mapFeedId(url),
                        feed
                    )
                    viewState.showTabs(tabs)
                    viewState.setProcessingState(ProcessingState.None)
                } else if (throwable != null) {
                    viewState.setProcessingState(errorHandler.mapInitError(throwable))
                }
            }
        }
    }

    fun onClickRetry() {
        // A retry reloads without tracking, unlike the first load in onFirstViewAttach.
        loadTabs(false)
    }

    /**
     * Items that are not SubTabItemModel are ignored.
     */
    fun onClickSubTab(item: TabItem, isByUser: Boolean) {
        if (item is SubTabItemModel) {
            selectSubTab(item)
        }
    }

    fun onClickTabItem(item: TabItem, isByUser: Boolean) {
        if (item is TabItemModel) {
            // Shows the tab's sub-tabs and opens the first one; an empty list shows no sub-tabs
            // and navigates nowhere.
            viewState.showSubTabs(item.subTabs)
            item.subTabs.firstOrNull()?.let {
                selectSubTab(it)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(title)
        loadTabs(true)

        // Reload on profile change, or defer the reload until resume while paused
        accountManager.userChangeProfileRelay
            .subscribe { profile ->
                if (!paused) {
                    // The cache is cleared before reloading so that loadTabs does not reuse feeds
                    // fetched for the previous profile.
                    feedManager.clearFeedsCache()
                    loadTabs(false)
                } else {
                    needUpdate = true
                }
            }
            .bind()
    }

    fun onScreenSelected() {

    }

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
        if (needUpdate) {
            needUpdate = false
            // The feeds cache is cleared before the deferred reload, as it is for the immediate
            // reload in onFirstViewAttach.
            feedManager.clearFeedsCache()
            loadTabs(false)
        }
    }

    /**
     * Builds the child screen from the sub-tab's feed, tab and resource ids; filters hold the tab
     * name first, then the sub-tab text.
     */
    fun selectSubTab(subTab: SubTabItemModel) {
        router.replaceScreen(
            FeatureScreen.TabResourceFeatureScreen(
                TabResourceParams(
                    feedId = subTab.feedId,
                    tabId = subTab.tabId,
                    resourceId = subTab.id,
                    filters = listOf(subTab.tabName, subTab.text)
                )
            )
        )
    }

}
