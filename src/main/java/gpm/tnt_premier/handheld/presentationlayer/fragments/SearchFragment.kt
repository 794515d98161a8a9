package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.f
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.databinding.ContentSearchBinding
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.search.SearchElementClickRecentEvent
import gpm.tnt_premier.featureBase.ui.extensions.collectState
import gpm.tnt_premier.featureBase.ui.extensions.hideKeyboard
import gpm.tnt_premier.featureBase.ui.extensions.queryTextEvents
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.presentationlayer.fragments.DownloadsFragment
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.premier.features.search.api.presentationlayer.adapters.SearchAdapter
import one.premier.features.search.api.presentationlayer.adapters.SearchHistoryAdapter
import one.premier.features.search.api.presentationlayer.adapters.SearchHistoryHeaderAdapter
import one.premier.features.search.api.presentationlayer.holders.SearchViewHolder
import one.premier.features.search.api.presentationlayer.models.SearchScreenState
import one.premier.features.search.api.presentationlayer.models.SearchViewModel
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.IImpressionHelper
import one.premier.video.presentationlayer.adapters.ImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

class SearchFragment : AbstractViewBindingFragment<ContentSearchBinding>(), IImpressionHelper {
    private val errorHandler by lazy {
        ErrorHandlerImpl(AppResourceManager(requireContext()))
    }

    /**
     * Set when a history entry fills the search box, so the next debounced search is marked as
     * coming from history.
     */
    private var fromHistory = false

    private val viewModel by viewModels<SearchViewModel>()

    protected val impressionListener: ICardImpressionDelegate.IListener = object : ICardImpressionDelegate.IListener {
        override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> =
            this@SearchFragment.getItemsWithImageLoadedFlow()
    }

    protected val impressionDelegate: CardImpressionDelegate =
        CardImpressionDelegate(impressionListener)

    private val searchItemListener = object : SearchViewHolder.IListener, IImageLoaderProvider {

        private val imageLoaderProvider = SimpleImageLoaderProvider()

        override fun hasSubscription(): Boolean = viewModel.hasSubscription

        override fun onCardImageLoaded(item: Any) {
            impressionDelegate.onCardImageReady(item)
        }

        override fun onCardItemClicked(item: Film, position: Int) {
            // A missing id or name becomes an empty string instead of failing.
            val initData = FilmInitData.create(item.id.orEmpty(), name = item.name.orEmpty())
            // The click position is sent and the search is saved before the content screen opens.
            sendSearchClickPositionEvent(item, position)
            viewModel.saveSearchEvent()
            openContentScreen(initData)
        }

        override fun loader(): ImageLoader = imageLoaderProvider.loader()
    }

    private val searchAdapter by lazy { SearchAdapter(searchItemListener) }

    private val searchHistoryAdapter by lazy {
        SearchHistoryAdapter(object : SearchHistoryAdapter.IListener {
            override fun onSearchItemClick(query: String) {
                SearchElementClickRecentEvent("istoriya_poiska").send()
                // Must be set before setQuery, because setQuery emits a query text event that the
                // debounced collector reads together with this flag.
                fromHistory = true
                requireBinder().searchView.setQuery(query, false)
                viewModel.saveSearchEvent(query)
            }
        })
    }

    private val searchHistoryHeaderAdapter by lazy {
        SearchHistoryHeaderAdapter(object : SearchHistoryHeaderAdapter.IListener {
            override fun onClearSearchClick() {
                SearchElementClickRecentEvent("ochistit").send()
                viewModel.clearHistoryEvent()
            }
        })
    }

    private val searchSource by lazy {
        arguments?.getString("EVENT_SEARCH_SOURCE")
    }

    private val querySearch by lazy {
        arguments?.getString("QUERY_SEARCH")
    }

    /**
     * Tracking restarts on every onStart, with the current screen from Analytics as the previous
     * screen.
     */
    override fun onStart() {
        super.onStart()
        startImpressionTracking(
            "search",
            Analytics.screenSource?.currentScreenName
        )
        f.h("search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(requireBinder()) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            view.hideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        recyclerView.apply {
            itemAnimator = null
            adapter = searchAdapter
            // Any change of scroll state hides the keyboard and drops search focus, so the results
            // are not covered.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@apply.hideKeyboard()
                    searchView.clearFocus()
                }
            })
        }

        // The header comes first, so the clear button scrolls together with the history entries
        // above them.
        searchHistoryRecyclerView.apply {
            adapter = ConcatAdapter(
                searchHistoryHeaderAdapter,
                searchHistoryAdapter
            )
        }

        // Passes the initial query from the arguments (null when none was given) and the history
        // limit of 6.
        viewModel.setUpEvent(querySearch, SEARCH_HISTORY_LIMIT)

        // Every text change reaches typingEvent at once, but searchEvent only gets the last value
        // after 600 ms without a new one. Typing "abc" quickly gives one search for "abc".
        // Submitted queries wait out the same delay.
        searchView.queryTextEvents()
            .onEach {
                if (!it.isSubmitted) viewModel.typingEvent()
            }
            .debounce(600L)
            .onEach {
                // Only a submit clears focus, which closes the keyboard. While typing, focus stays
                // so editing can go on.
                if (it.isSubmitted) it.view.clearFocus()
                viewModel.searchEvent(it.query.toString(), fromHistory)
                // Reset after each search, so only the search that follows a history tap carries
                // the flag.
                fromHistory = false
            }
            .launchIn(lifecycleScope)

        // An error action tagged "downloads" opens the downloads screen. Any other action retries
        // by refreshing the paged results.
        processingView.setErrorHandler(errorHandler) { action ->
            if (action.tag == "downloads") {
                openDownloads()
            } else {
                searchAdapter.refresh()
            }
        }

        val view = requireBinder()
        // Only the paging refresh state drives the results area here. Append and prepend states
        // leave it unchanged.
        collectState(searchAdapter.loadStateFlow, null) { loadState ->
            when (val refresh = loadState.refresh) {
                is LoadState.Loading -> {
                    view.swipeRefreshLayout.isRefreshing = true
                    // Invisible rather than gone, so the list keeps its layout while the progress
                    // or error view is shown.
                    view.recyclerView.isInvisible = true
                    view.processingView.show(ProcessingState.LOADING)
                }

                is LoadState.Error -> {
                    view.swipeRefreshLayout.isRefreshing = false
                    view.recyclerView.isInvisible = true
                    view.processingView.show(ProcessingState.ERROR, refresh.error)
                }

                is LoadState.NotLoading -> {
                    // Inside NotLoading this is the count after the refresh, so zero means the
                    // query found nothing and the empty state is shown.
                    val itemCount = searchAdapter.itemCount
                    view.swipeRefreshLayout.isRefreshing = false
                    view.recyclerView.isInvisible = false
                    if (itemCount == 0) {
                        view.processingView.show(ProcessingState.EMPTY)
                    } else {
                        view.processingView.visibility = View.GONE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val view1 = view
            view1.searchHistoryRecyclerView.isVisible = searchAdapter.itemCount <= 0 &&
                    view1.searchView.query.isBlank()
            view1.swipeRefreshLayout.isRefreshing = viewModel.screenState.value == SearchScreenState.Processing.LOADING
            view1.searchHistoryRecyclerView.isInvisible = true
            view1.recyclerView.isVisible = true
            view1.processingView.show(ProcessingState.LOADING, null)
            view1.recyclerView.isVisible = viewModel.screenState.value == SearchScreenState.Processing.SUCCESS ||
                    viewModel.screenState.value == SearchScreenState.Processing.DATA
            view1.processingView.isVisible = viewModel.screenState.value == SearchScreenState.Processing.EMPTY || view1.processingView.isShown
            view1.searchHistoryRecyclerView.isVisible = viewModel.screenState.value == SearchScreenState.Processing.EMPTY || viewModel.screenState.value == SearchScreenState.Processing.SUCCESS
            view1.searchHistoryRecyclerView.isVisible = viewModel.screenState.value == SearchScreenState.Processing.DATA
            view1.swipeRefreshLayout.isRefreshing = viewModel.screenState.value == SearchScreenState.Processing.DATA
        }

        // Each emission empties the shown history list. The header is a separate adapter and is
        // left as it is.
        collectState(viewModel.clearHistoryState) {
            searchHistoryAdapter.submitList(emptyList())
        }

        val resultsRecyclerView = binder?.recyclerView
        val sectionImpressionHelper = SimpleSectionImpressionHelper(
            resultsRecyclerView,
            impressionDelegate,
            { it },
            { resultsRecyclerView?.layoutManager as? LinearLayoutManager }
        )
        impressionHelper = sectionImpressionHelper
        resultsRecyclerView?.addOnScrollListener(
            SectionRecyclerIdleStateListener(sectionImpressionHelper) { isResumed }
        )
        // collectLatest drops unfinished work when a newer load state arrives. After each finished
        // refresh, the impression helper gets the current page. Non-Film items map to null, so
        // positions stay aligned with the adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            searchAdapter.loadStateFlow
                .collectLatest {
                    if (it.refresh is LoadState.NotLoading) {
                        impressionHelper?.updatePageData(searchAdapter.snapshot().items.map { item ->
                            (item as? Film)?.let { film ->
                                impressionDelegate.getForeignObjectWrapper(
                                    film
                                )
                            }
                        })
                    }
                }
        }
    }

    private fun openContentScreen(initData: FilmInitData) {
        startActivity(ContentActivity.newIntent(requireContext(), initData))
    }

    private fun openDownloads() {
        navigator?.replace(DownloadsFragment.newInstance())
    }

    private fun sendSearchClickPositionEvent(film: Film, position: Int) {
        ContentPositionEvent(
            cardPosition = position,
            cardContext = CardEventContext.SEARCH,
            label = EventLabel.CONTENT,
            eventAction = EventAction.ELEMENT_CLICK,
            contentId = film.id.orEmpty(),
            contentName = film.type?.name.orEmpty()
        ).send()
    }

    override fun createViewBinder(inflater: LayoutInflater) = ContentSearchBinding.inflate(inflater)


    protected var impressionHelper: SectionImpressionHelper? = null
    private val impressionTracker = ImpressionHelper()

    override fun clearTrackedItems() {
        impressionTracker.clearTrackedItems()
    }

    override fun getItemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> =
        impressionTracker.itemsWithImageLoadedFlow


    override fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: Any) {
        impressionTracker.onNewSectionItemImpression(gallerySectionInfo, sectionItem)
    }

    override fun startImpressionTracking(screen: String, prevScreen: String?) {
        impressionTracker.startImpressionTracking(screen, prevScreen)
    }


    companion object {
        const val TAG = "SearchFragment"

        const val SEARCH_HISTORY_LIMIT = 6
        const val EVENT_SEARCH_CONTENT_SIZE = 40

        /**
         * query may be null, in which case querySearch reads null from the arguments.
         */
        fun newInstance(
            source: String,
            query: String?
        ) = SearchFragment().apply {
            arguments = bundleOf(
                "EVENT_SEARCH_SOURCE" to source,
                "QUERY_SEARCH" to query,
            )
        }
    }
}
