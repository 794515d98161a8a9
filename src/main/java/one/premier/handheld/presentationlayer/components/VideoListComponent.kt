/*
 * Shows a paged grid of video cards for one sub-tab and keeps a progress or error stub and a
 * pull-to-refresh spinner in step with the paging load states. A state change that brings a new
 * sub-tab calls selectSubTab, which builds a Pager whose DataSource turns the controller's
 * callback-based data calls into suspending page loads. Pages flow into CardsAdapter, which is
 * wrapped with a load-state footer in a ConcatAdapter so footer rows can span the full grid width.
 * initialize must run before a sub-tab is selected, because loading is launched only in the stored
 * scope.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
import gpm.tnt_premier.handheld.presentationlayer.adapters.CardsAdapter
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.int_
import one.premier.base.injector.Injector
import one.premier.handheld.presentationlayer.adapters.StubStateAdapter
import one.premier.handheld.presentationlayer.sources.PageKeySource
import one.premier.handheld.presentationlayer.sources.handle
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.stubs.IStubComponent
import one.premier.video.presentationlayer.videos.IVideoListComponent
import one.premier.video.presentationlayer.videos.IVideoListController
import one.premier.video.presentationlayer.videos.VideoListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

internal class VideoListComponent(
    view: View,
    override val controller: IVideoListController,
    override val listener: IVideoListComponent.IListener? = null
) : IVideoListComponent, StubStateAdapter.IListener {
    companion object {
        /**
         * Used for both the first load and every later page, so each request asks for 12 cards.
         */
        const val VIDEO_PAGE_SIZE = 12
    }

    val errorHandler: ErrorHandler by lazy { Injector.inject(null, ErrorHandler::class.java) }

    override var currentState: VideoListState? = null
    /**
     * Stays null until initialize runs, and while it is null selectSubTab launches nothing.
     */
    var scope: CoroutineScope? = null
    /**
     * Holds the collection of the current pager, so that choosing another sub-tab can cancel it.
     */
    var job: Job? = null

    val swipeRefresh: SwipeRefreshLayout by lazy { view.findViewById(R.id.swipeRefresh) }
    val recyclerView: RecyclerView by lazy { view.findViewById(R.id.recyclerView) }
    val stub: ProcessingLargeView by lazy { view.findViewById(R.id.page_stub) }

    /**
     * Passes card clicks on to the optional listener and asks the controller about the
     * subscription; image loading is delegated to SimpleImageLoaderProvider.
     */
    val onCardClickListener: CardViewHolder.IListener =
        object : CardViewHolder.IListener, IImageLoaderProvider by SimpleImageLoaderProvider {
            override fun onCardItemClicked(item: ResultsItemCardgroup, index: Int) {
                listener?.onCardItemClicked(item, index)
            }

            override fun hasSubscription(): Boolean {
                return controller.hasSubscription();
            }
        }

    val allVideoAdapter: CardsAdapter by lazy { CardsAdapter(onCardClickListener) }

    val concatAdapter: ConcatAdapter by lazy { allVideoAdapter.withLoadStateFooter(StubStateAdapter(this)) }

    init {
        stub.setOnActionClick { action ->
            if (action.tag == "retry") {
                allVideoAdapter.refresh()
            } else {
                val option = IStubComponent.Option(action.text, action.tag)
                listener?.onVideoListOptionClicked(option)
            }
        }
        // Pulling down reloads the list from the first page.
        swipeRefresh.setOnRefreshListener { allVideoAdapter.refresh() }
        // Maps the refresh load state onto the stub, so a full-screen progress appears only while
        // the adapter reports itself empty and errors go through the error handler.
        allVideoAdapter.addLoadStateListener { loadStates ->
            val state = when (val refreshState = loadStates.refresh) {
                is LoadState.NotLoading -> {
                    ProcessingState.None
                }

                is LoadState.Loading -> {
                    if (allVideoAdapter.isEmpty()) {
                        ProcessingState.Progress
                    } else {
                        ProcessingState.None
                    }
                }

                is LoadState.Error -> {
                    errorHandler.mapInitError(refreshState.error)
                }
            }
            stub.setState(state)

            // The spinner shows only when a refresh runs over cards already on screen with append
            // and prepend idle; an empty list shows the stub's progress instead.
            val isSwipeRefreshing = loadStates.refresh is LoadState.Loading
                    && !allVideoAdapter.isEmpty()
                    && loadStates.append is LoadState.NotLoading
                    && loadStates.prepend is LoadState.NotLoading
            swipeRefresh.isRefreshing = isSwipeRefreshing
        }

        // The grid layout is set before the adapter, so the span lookup is in place for the first
        // bind.
        updateRecyclerColumns()
        recyclerView.adapter = concatAdapter
    }

    override fun initialize(scope: CoroutineScope) {
        this.scope = scope
        super.initialize(scope)
    }

    fun selectSubTab(subTab: ResourcesItem) {
        // Cancels the previous sub-tab's collection so its pages cannot reach the adapter after
        // the switch.
        job?.cancel()
        val pager = Pager(PagingConfig(
            initialLoadSize = VIDEO_PAGE_SIZE,
            pageSize = VIDEO_PAGE_SIZE,
            enablePlaceholders = false
        ), pagingSourceFactory = {
            DataSource(subTab)
        })
        // Submits empty data so the cards of the previous sub-tab are cleared.
        scope?.launch {
            allVideoAdapter.submitData(PagingData.empty())
        }
        job = scope?.launch {
            // collectLatest drops an unfinished submitData once the pager emits newer PagingData.
            pager.flow.collectLatest {
                allVideoAdapter.submitData(it)
            }
        }
    }

    override fun updateConfiguration() {
        updateRecyclerColumns()
        super.updateConfiguration()
    }

    fun updateRecyclerColumns() {
        // The column count comes from a resource, so updateConfiguration can rebuild the grid
        // after a configuration change.
        val numColumns = recyclerView.context.int_(R.integer.section_details_columns_min)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, numColumns).also {
            it.spanSizeLookup = ItemStubLookup(numColumns)
        }
    }

    override fun apply(state: VideoListState) {
        super.apply(state)
    }

    override fun handle(oldState: VideoListState?, newState: VideoListState) {
        if (newState.error == null) {
            val subTab = newState.subtab
            // Reloads only when the sub-tab differs from the previous state's and is not null, so
            // repeated states with the same sub-tab keep the loaded pages.
            if (oldState?.subtab != subTab && subTab != null) {
                selectSubTab(subTab)
            }
            stub.setState(ProcessingState.None)
        } else {
            // A state error replaces the stub content but starts no load.
            stub.setState(errorHandler.mapInitError(newState.error))
        }
        super.handle(oldState, newState)
    }

    /*
     *
     * StubStateAdapter.IListener implementation
     *
     */

    override fun onRetryClicked() {
        // Retries the failed page load, in contrast to the stub's retry action, which refreshes
        // the whole list.
        allVideoAdapter.retry()
    }

    inner class ItemStubLookup(
        val stubSpanSize: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions past the cards belong to the footer; with 12 cards and 2 columns, position
            // 12 is the footer and spans both columns.
            return if (position >= allVideoAdapter.itemCount) {
                stubSpanSize
            } else {
                1
            }
        }
    }

    inner class DataSource(
        subTab: ResourcesItem
    ) : PageKeySource<ResultsItemCardgroup>() {
        val name = subTab.name.orEmpty()
        val objectId = subTab.objectId.orEmpty()
        val style = subTab.extraParams?.style.orEmpty()
        val pictureType = "card_group"
        val isSensetive = subTab.extraParams?.sensitive

        /**
         * A null key means the first page; the previous and next values of the card group become
         * the page keys, and a null next key ends appending.
         */
        override suspend fun load(key: String?, loadSize: Int): PagingSource.LoadResult<String, ResultsItemCardgroup> {
            val cardGroup = execute(key, loadSize)
            val results = cardGroup.results.filterNotNull()
            return PagingSource.LoadResult.Page(results, cardGroup.previous, cardGroup.next)
        }

        /**
         * suspendCoroutine suspends the load until a controller callback hands its result or error
         * to the continuation; a callback that never fires leaves the load suspended.
         */
        suspend fun execute(url: String?, loadSize: Int): Cardgroup = suspendCoroutine<Cardgroup> { continuation ->
            if (url == null) {
                controller.data(
                    style,
                    objectId,
                    name,
                    pictureType,
                    loadSize,
                    isSensetive
                ) { cardGroup: Cardgroup?, throwable: Throwable? ->
                    continuation.handle(cardGroup, throwable)
                }
            } else {
                // Later pages use the key itself as the request address together with the style,
                // and loadSize is not passed.
                controller.data(style, url) { cardGroup, throwable ->
                    continuation.handle(cardGroup, throwable)
                }
            }
        }
    }
}
