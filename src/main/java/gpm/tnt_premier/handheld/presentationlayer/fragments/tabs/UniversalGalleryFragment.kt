/*
 * Shows one tab's feed of gallery sections in a RecyclerView and turns taps on its items into
 * analytics events plus navigation. onViewCreated passes the tab bar to FeedViewModel and observes
 * its state: Pending shows progress or the swipe spinner, Content submits the section list to
 * FeedAdapter, and Error maps the error to a processing state and clears the list. FeedAdapter
 * calls back through FeedAdapter.IListener to get per-section data, the image loader and the
 * shared SectionRecyclerPool, and to report retries, empty sections and clicks. Navigation
 * listeners are looked up on parentFragment first, then on the activity. Holder's init reads
 * requireBinder(), so the binding must exist before the holder is created.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.content.res.Configuration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentTabUniversalGalleryBinding
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkParams
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel
import gpm.tnt_premier.feature.analytics.ClickItem
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.TargetMapper
import gpm.tnt_premier.featureBase.ui.extensions.onLastVisibleChanged
import gpm.tnt_premier.features.feed.businesslayer.AbstractFeedTask
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.fragments.IPromoCodeFragmentListener
import gpm.tnt_premier.handheld.presentationlayer.fragments.NoSubscriptionsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.handheld.presentationlayer.models.NoSubscriptionsViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.listener.INavigator
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.tab.AllVideoArgs
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.systemdata.resources.ResourceManager
import java.util.concurrent.TimeUnit
import one.premier.handheld.Injector
import one.premier.imageloader.ImageLoader
import one.premier.video.presentationlayer.adapters.FeedAdapter
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool
import one.premier.video.presentationlayer.models.FeedViewModel

class UniversalGalleryFragment : AbstractTabFragment<UniversalGalleryFragment.Holder, ContentTabUniversalGalleryBinding>(),
    FeedAdapter.IListener {

    /**
     * Highest adapter position reported by onLastVisibleChanged. It starts at NO_POSITION (-1), so
     * the first report of 0 already raises it. It only grows and is not reset when updatePaddings
     * rebuilds the layout manager.
     */
    var lastVisibleSectionPosition = RecyclerView.NO_POSITION
    /**
     * Each dependency is fetched from the Injector scope on first access and then reused.
     */
    val resourceManager by lazy { Injector.scope.getInstance(ResourceManager::class.java) }
    val errorHandler by lazy { Injector.scope.getInstance(ErrorHandler::class.java) }
    val imageLoader by lazy { Injector.scope.getInstance(ImageLoader::class.java) }
    /**
     * Built on first access with requireContext(), so the first use must happen while the fragment
     * is attached. checkNetwork is switched off, and errorHandler() hands this instance to the
     * base class.
     */
    val sectionErrorHandler by lazy { ErrorHandlerImpl(AppResourceManager(requireContext())).apply { checkNetwork = false } }

    /**
     * viewModels() scopes each model to this fragment, so every tab instance keeps its own feed
     * state.
     */
    val viewModel by viewModels<FeedViewModel>()
    val deepLinkViewModel by viewModels<DeeplinkViewModel>()
    val promoPopupViewModel by viewModels<PromoCodeViewModel>()
    val noSubscriptionsViewModel by viewModels<NoSubscriptionsViewModel>()

    /**
     * Created once and kept across updatePaddings, which clears the pool but reattaches the same
     * adapter.
     */
    val sectionPool by lazy { SectionRecyclerPool() }
    val feedAdapter by lazy { FeedAdapter(this) }

    override fun hasSubscription(): Boolean = viewModel.hasSubscription()

    /**
     * FeedAdapter asks for each section's loading task here, and the view model supplies it.
     */
    override fun data(item: GallerySectionInfo): AbstractFeedTask<*> = viewModel.feedData(item)

    override fun destroy() {
        viewModel.destroy()
    }

    /**
     * A section whose objectId is exactly "recomendation_cards" goes through TargetMapper.mapH,
     * and every other section goes through TargetMapper.map. After the analytics event, the
     * content screen opens with data built from the card.
     */
    override fun onCardItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int) {
        if (section.objectId == "recomendation_cards") {
            TargetMapper.mapH(item)
        } else {
            TargetMapper.map(item)
        }

        // The item's objectApi id is passed twice, and index and orderNumber are sent as strings,
        // e.g. index 3 becomes "3".
        ClickItem(
            section.feedId,
            section.tabId,
            section.resourceId,
            section.contentTypeId,
            section.objectId,
            section.name,
            section.orderNumber.toString(),
            item.objectApi?.id,
            index.toString(),
            screen(),
            item.objectApi?.id,
            item.video?.id,
            item.requestId,
            item.responseModelTag
        ).send()

        openContentScreen(FilmInitData.create(item))
    }

    /**
     * Sends the same click event as a card. If neither the parent fragment nor the activity
     * implements WatchAllFragment.IListener, nothing navigates.
     */
    override fun onCollectionItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int) {
        ClickItem(
            section.feedId,
            section.tabId,
            section.resourceId,
            section.contentTypeId,
            section.objectId,
            section.name,
            section.orderNumber.toString(),
            item.objectApi?.id,
            index.toString(),
            screen(),
            item.objectApi?.id,
            item.video?.id,
            item.requestId,
            item.responseModelTag
        ).send()

        (parentFragment as? WatchAllFragment.IListener ?: activity as? WatchAllFragment.IListener)?.let { listener ->
            val data = WatchAllData.from(item)
            val objectId = item.objectId
            // The slug is replaced by the item's objectId as a string, or by an empty string when
            // objectId is null.
            listener.openWatchAllPage(data.copy(slug = objectId?.toString().orEmpty()))
        }
    }

    /**
     * A whole-section tap, so only section fields plus the named index and screen arguments are
     * sent. The item-level arguments are left at their defaults.
     */
    override fun onCollectionsClicked(item: GallerySectionInfo, index: Int) {
        ClickItem(
            item.feedId,
            item.tabId,
            item.resourceId,
            item.contentTypeId,
            item.objectId,
            item.name,
            item.orderNumber.toString(),
            index = index.toString(),
            screen = screen(),
        ).send()

        (parentFragment as? CollectionsAllFragment.IListener ?: activity as? CollectionsAllFragment.IListener)?.let { listener ->
            listener.openCollectionsAllPage(item.objectId)
        }
    }

    /**
     * Continue-watching items bypass the content screen and open PlayerActivity directly.
     */
    override fun onProgressItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int) {
        ClickItem(
            section.feedId,
            section.tabId,
            section.resourceId,
            section.contentTypeId,
            section.objectId,
            section.name,
            section.orderNumber.toString(),
            item.objectApi?.id,
            index.toString(),
            screen(),
            item.objectApi?.id,
            item.video?.id,
            item.requestId,
            item.responseModelTag
        ).send()

        val type = item.objectApi?.type?.name

        startActivity(
            PlayerActivity.newIntent(
                requireContext(),
                VideoData(item.video?.id).apply {
                    this.setFilmType(type)
                    this.videoId = item.objectApi?.id
                    // item.position is in seconds, e.g. 90 becomes 90000 ms for the player start
                    // time.
                    this.timeMs = TimeUnit.SECONDS.toMillis(item.position)
                    this.ageRestriction = item.objectApi?.extractAgeRestriction()
                    // Season and episode are copied only when the type name is "series" or "show".
                    // For any other type they stay unset.
                    if (type == "series" || type == "show") {
                        this.season = item.video?.season
                        this.episode = item.video?.episode
                    }
                }
            )
        )
    }

    /**
     * Promo items are mapped and logged like cards, but navigation comes from the promo's
     * deep-link target.
     */
    override fun onPromoItemClicked(section: GallerySectionInfo, item: ResultsItemPromo, index: Int) {
        TargetMapper.map(item)

        ClickItem(
            section.feedId,
            section.tabId,
            section.resourceId,
            section.contentTypeId,
            section.objectId,
            section.name,
            section.orderNumber.toString(),
            item.id,
            index.toString(),
            screen(),
            item.parseTargetId(),
            null,
        ).send()

        // The resolved link is passed to findDeeplinkParams, whose callback picks the destination.
        // Tab indices go to INavigator.selectTab as they are. When the activity is not an
        // INavigator, those branches do nothing. Any unmatched params fall back to opening content
        // built from the promo item.
        deepLinkViewModel.resolveDeepLink(item.target).apply {
            deepLinkViewModel.findDeeplinkParams(this) { dpMap ->
                when (dpMap) {
                    is DeepLinkParams.Show -> openContentScreen(FilmInitData.create(dpMap.contentId, null))
                    is DeepLinkParams.ShowVideo -> openContentScreen(FilmInitData.create(dpMap.contentId, dpMap.season))
                    is DeepLinkParams.LiveTv -> (activity as? INavigator)?.selectTab(2)
                    is DeepLinkParams.Profile -> (activity as? INavigator)?.selectTab(5)
                    is DeepLinkParams.Kids -> (activity as? INavigator)?.selectTab(4)
                    is DeepLinkParams.AllVideo -> (activity as? INavigator)?.selectTab(3, AllVideoArgs(dpMap.filterAlias, dpMap.subFilterAlias))
                    is DeepLinkParams.Favorites -> (activity as? INavigator)?.openProfileScreen("favorites")
                    is DeepLinkParams.History -> (activity as? INavigator)?.openProfileScreen("history")
                    is DeepLinkParams.Subscriptions -> (activity as? INavigator)?.openProfileScreen("subscriptions")
                    is DeepLinkParams.ActivateTV -> (activity as? INavigator)?.openProfileScreen("activate_tv")
                    is DeepLinkParams.Options -> (activity as? INavigator)?.openProfileScreen("settings")
                    is DeepLinkParams.WatchAll -> activity?.apply {
                        // The activity's intent is replaced with a MainActivity intent carrying
                        // "watch_all" and the slug, but it is not started. The navigator is then
                        // asked to open "watch_all".
                        intent = MainActivity.newInstance(
                            requireContext(),
                            "watch_all",
                            WatchAllData(
                                slug = dpMap.slug
                            )
                        )
                        (this as? INavigator)?.openProfileScreen("watch_all")
                    }
                    else -> openContentScreen(FilmInitData.create(item))
                }
            }
        }
    }

    override fun sectionInError(item: GallerySectionInfo, error: Throwable) {

    }

    override fun imageLoader(): ImageLoader = imageLoader

    override fun pool(): SectionRecyclerPool = sectionPool

    override fun retryData(item: GallerySectionInfo) {
        // The view model reloads this single section, not the whole feed.
        viewModel.retryFeed(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the content or player screens.
        viewModel.recheckData()
    }

    override fun sectionIsEmpty(item: GallerySectionInfo) {
        // Sections that load with no items are removed from the feed instead of being shown empty.
        viewModel.removeSection(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabData = tab()
        val tabBar = tabData?.bar

        // The header is bound before the view model receives the tab. A null tab bar leaves both
        // the header and the feed data unset.
        this.requireHolder().bindData(tabBar)

        if (tabBar != null) {
            viewModel.setData(tabBar)
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and
        // requireBinder() is only reached while the view exists.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                FeedViewModel.State.Idle -> {

                }
                FeedViewModel.State.Pending -> requireHolder().setPendingState()
                is FeedViewModel.State.Content -> {
                    // The spinner started by a pull-to-refresh in Pending is stopped once content
                    // arrives.
                    requireBinder().swipeRefresh.isRefreshing = false
                    requireHolder().setProcessingState(state.processingState)
                    feedAdapter.submitList(state.data)
                }
                is FeedViewModel.State.Error -> requireHolder().setErrorState(state.error)
            }
        }

        // Only Success states are handled. The parent fragment's listener is preferred, and the
        // call result is non-null when that listener exists, so the elvis reaches the activity
        // only when the parent is not a listener.
        promoPopupViewModel.state().observe(viewLifecycleOwner) {
            (it as? PromoCodeViewModel.State.Success)?.run {
                (parentFragment as? IPromoCodeFragmentListener)?.onExecuteTargetPromoCode(target) ?: (activity as? IPromoCodeFragmentListener)?.onExecuteTargetPromoCode(target)
            }
        }

        // Same lookup order as the promo observer: the parent fragment first, then the activity.
        noSubscriptionsViewModel.state().observe(viewLifecycleOwner) {
            (it as? NoSubscriptionsViewModel.State.Success)?.run {
                (parentFragment as? NoSubscriptionsFragment.IListener ?: activity as? NoSubscriptionsFragment.IListener)?.onMainScreenWithData(data)
            }
        }

    }

    override fun onWatchAllClicked(item: GallerySectionInfo) {
        val data = WatchAllData.from(item)
        // A "big_portrait" section opens its watch-all page in "little_portrait" style. Every
        // other style is passed through unchanged.
        val watchAllData = if (data.style == "big_portrait") {
            data.copy(
                style = "little_portrait"
            )
        } else {
            data
        }
        (parentFragment as? WatchAllFragment.IListener ?: activity as? WatchAllFragment.IListener)?.run {
            openWatchAllPage(watchAllData)
        }
    }

    fun openContentScreen(data: FilmInitData) {
        val intent = ContentActivity.newIntent(
            requireContext(),
            data
        ).apply {
            // SINGLE_TOP makes Android reuse a ContentActivity already at the top of the task
            // instead of stacking a duplicate.
            this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
    }

    override fun createViewBinder(inflater: LayoutInflater): ContentTabUniversalGalleryBinding = ContentTabUniversalGalleryBinding.inflate(inflater)

    override fun createHolder(view: View): Holder = Holder(view)

    override fun errorHandler(): ErrorHandlerImpl = sectionErrorHandler

    /**
     * Holds the tab's view wiring. Every view access goes through the outer fragment's binder.
     */
    inner class Holder(view: View) : AbstractTabFragment.AbstractTabHolder(view) {

        init {
            // Pull-to-refresh and the processing view's action button both end in
            // viewModel.refresh(). The action first passes through the error handler.
            this@UniversalGalleryFragment.requireBinder().apply {
                swipeRefresh.setOnRefreshListener { viewModel.refresh() }
                processingView.setOnActionClick { action -> errorHandler.onErrorAction(action) { viewModel.refresh() } }
                recycler.adapter = feedAdapter
            }
            collapsingHandler.setAction(R.drawable.ic_menu_search) {
                openSearchScreen()
            }
            // Runs once at creation to attach the layout manager, scroll tracking and paddings.
            // handleNewConfiguration runs it again.
            updatePaddings()
        }

        fun setErrorState(error: Throwable?) {
            // The error becomes the processing view's state, the spinner stops, and the handler is
            // given the raw error. submitList(null) empties the feed, so the next Pending shows
            // full-screen progress.
            setProcessingState(errorHandler.mapInitError(error))
            this@UniversalGalleryFragment.requireBinder().swipeRefresh.isRefreshing = false
            errorHandler.handle(error)
            feedAdapter.submitList(null)
        }

        fun setPendingState() {
            // An empty feed shows full-screen progress. When content is already visible, it stays
            // on screen and only the swipe spinner shows.
            if (feedAdapter.itemCount == 0) {
                setProcessingState(ProcessingState.Progress)
            } else {
                this@UniversalGalleryFragment.requireBinder().swipeRefresh.isRefreshing = true
            }
        }

        fun setProcessingState(state: ProcessingState) {
            this@UniversalGalleryFragment.requireBinder().processingView.setState(state)
        }

        override fun coordinator(): CoordinatorLayout = this@UniversalGalleryFragment.requireBinder().coordinator

        override fun scrollUp() {
            (this@UniversalGalleryFragment.requireBinder().recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            super.scrollUp()
        }

        fun bindData(tabBar: ProfileConfigResponse.Result.TabBar?) {
            tabBar?.run {
                // A null showTitle counts as false, so the logo from the view model is shown.
                if (showTitle == true) {
                    collapsingHandler.setTitle(title)
                } else {
                    collapsingHandler.setLogo(this@UniversalGalleryFragment.viewModel.logoUrl(), this@UniversalGalleryFragment.imageLoader)
                }
            }
        }

        fun updatePaddings() {
            this@UniversalGalleryFragment.requireBinder().recycler.apply {
                // Both the shared section pool and the recycler's own view pool are cleared, so no
                // views built for the old configuration are reused.
                this@UniversalGalleryFragment.pool().clear()
                recycledViewPool.clear()
                // The scroll position is saved before the layout manager is dropped and restored
                // on the new vertical LinearLayoutManager. If no manager was attached, the saved
                // state is null.
                val state = layoutManager?.onSaveInstanceState()
                adapter = null
                layoutManager = null
                adapter = this@UniversalGalleryFragment.feedAdapter
                layoutManager = LinearLayoutManager(this@UniversalGalleryFragment.requireContext(), RecyclerView.VERTICAL, false)
                layoutManager?.onRestoreInstanceState(state)
                // Scroll listeners from earlier calls are removed before the tracker is registered
                // again, so repeated calls do not stack trackers.
                clearOnScrollListeners()
                // Remember the furthest section the user has scrolled to
                this.onLastVisibleChanged { last ->
                    if (last > lastVisibleSectionPosition) {
                        lastVisibleSectionPosition = last
                    }
                }
                // The dimension is read again on every call, so a configuration change picks up
                // the value for the new resources.
                val horizontalPadding = this@UniversalGalleryFragment
                    .resources
                    .getDimensionPixelOffset(R.dimen.kit_gallery_promo_horizontal_offset)
                collapsingHandler.setHorizontalPaddings(horizontalPadding)
            }
        }

        override fun handleNewConfiguration(newConfig: Configuration) {
            super.handleNewConfiguration(newConfig)
            // A configuration change rebuilds the list setup and paddings for the new
            // configuration.
            updatePaddings()
        }

    }

    companion object {
        const val TAG = "UniversalGalleryFragment"

        fun newInstance(tab: ProfileConfigResponse.Result.TabBar): Fragment = UniversalGalleryFragment().apply {
            // The tab bar is stored in the fragment arguments through
            // AbstractTabFragment.newExtras.
            arguments = AbstractTabFragment.newExtras(tab)
        }
    }

}
