/*
 * Runs the search screen: text from the search view is debounced and passed to SearchViewModel,
 * whose screen state switches the screen between a history list, paged results and an error. The
 * history list is a ConcatAdapter of a header with a clear action followed by recent queries.
 * Tapping a recent query writes it back into the search view with fromHistory set, so the next
 * debounced search is flagged as coming from history. The results adapter's load states drive the
 * processing view for the loading, error and empty cases. Card impressions pass from the results
 * list through SimpleSectionImpressionHelper and CardImpressionDelegate into one ImpressionHelper,
 * which is started again on every onStart.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.search.SearchElementClickRecentEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.featureBase.ui.extensions.collectState
import gpm.tnt_premier.featureBase.ui.extensions.hideKeyboard
import gpm.tnt_premier.featureBase.ui.extensions.queryTextEvents
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.presentationlayer.fragments.DownloadsFragment
import gpm.tnt_premier.systemdata.resources.AppResourceManager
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
import one.premier.features.search.api.presentationlayer.models.SearchViewModel
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.IImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

class SearchFragment : AbstractViewBindingFragment<ContentSearchBinding>(), IImpressionHelper {
    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * onViewCreated.
     */
    private val errorHandler by lazy {
        ErrorHandlerImpl(AppResourceManager(requireContext()))
    }

    /**
     * Set by a tap on a recent query, then read and reset by the debounced collector, so only one
     * search is flagged as coming from history.
     */
    private var fromHistory = false

    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Holds the impression state; every IImpressionHelper override below forwards to this one
     * instance.
     */
    private val impressionTracker = ImpressionHelper()

    /**
     * Gives the card delegate the tracker's set of items whose images have loaded.
     */
    protected val impressionListener: ICardImpressionDelegate.IListener = object : ICardImpressionDelegate.IListener {
        override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> =
            this@SearchFragment.itemsWithImageLoadedFlow
    }

    /**
     * Receives image-ready calls from the result cards and is also passed to the section helper
     * built in onViewCreated.
     */
    protected val impressionDelegate: CardImpressionDelegate =
        CardImpressionDelegate(impressionListener)

    /**
     * One object serves as both the card holder callbacks and the image loader provider for
     * SearchAdapter.
     */
    private val searchItemListener = object : SearchViewHolder.IListener, IImageLoaderProvider {

        private val imageLoaderProvider = SimpleImageLoaderProvider

        override fun hasSubscription(): Boolean = viewModel.hasSubscription

        override fun onCardImageLoaded(item: Any) {
            impressionDelegate.onCardImageReady(item)
        }

        override fun onCardItemClicked(item: Film, position: Int) {
            // A missing id or name becomes an empty string rather than null.
            val initData = FilmInitData.create(item.id.orEmpty(), null, filmTitle = item.name.orEmpty())
            // The position event is sent and the search is saved before the content screen opens.
            sendSearchClickPositionEvent(item, position)
            viewModel.saveSearchEvent()
            openContentScreen(initData)
        }

        override fun loader(): ImageLoader = imageLoaderProvider.loader()
    }

    /**
     * One adapter instance serves the results list, the retry refresh, both load state collectors
     * and the impression lookup via peek.
     */
    private val searchAdapter by lazy { SearchAdapter(searchItemListener) }

    private val searchHistoryAdapter by lazy {
        SearchHistoryAdapter(object : SearchHistoryAdapter.IListener {
            override fun onSearchItemClick(query: String) {
                SearchElementClickRecentEvent("istoriya_poiska").send()
                // The flag must be set before setQuery, because the text change it causes reaches
                // the debounced collector that reads the flag.
                fromHistory = true
                // Passing false sets the text without submitting; the change still goes through
                // queryTextEvents and the 600 ms debounce.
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

    /**
     * Null when the fragment was made without a query; passed to setUpEvent as the starting query.
     */
    private val querySearch by lazy {
        arguments?.getString("QUERY_SEARCH")
    }

    /**
     * Runs on every return to the screen, so tracking restarts with the current screen name from
     * Analytics as the previous screen and a page view is sent each time.
     */
    override fun onStart() {
        super.onStart()
        startImpressionTracking(
            "search",
            Analytics.screenSource?.currentScreenName
        )
        PageViewEvent("search").send()
    }

    /**
     * with(requireBinder()) lets the binding's views be named directly in this block.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(requireBinder()) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            view.hideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        recyclerView.apply {
            itemAnimator = null
            adapter = searchAdapter
            // Any scroll state change hides the keyboard and drops search focus, so touching the
            // result list ends typing.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@apply.hideKeyboard()
                    searchView.clearFocus()
                }
            })
        }

        searchHistoryRecyclerView.apply {
            adapter = ConcatAdapter(
                searchHistoryHeaderAdapter,
                searchHistoryAdapter
            )
        }

        // Gives the view model the starting query and a history limit of 6.
        viewModel.setUpEvent(querySearch, SEARCH_HISTORY_LIMIT)

        searchView.queryTextEvents()
            .onEach {
                // Runs on every emission before the debounce: typing "abc" quickly gives three
                // typingEvent calls but, after 600 ms of quiet, only one searchEvent("abc").
                if (!it.isSubmitted) viewModel.typingEvent()
            }
            .debounce(600L)
            .onEach {
                // Submitted queries are debounced as well; after the pause the search view loses
                // focus.
                if (it.isSubmitted) it.view.clearFocus()
                viewModel.searchEvent(it.query.toString(), fromHistory)
                fromHistory = false
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        processingView.setErrorHandler(errorHandler) { action ->
            if (action.tag == "downloads") {
                openDownloads()
            } else {
                searchAdapter.refresh()
            }
        }

        val view = requireBinder()
        collectState(searchAdapter.loadStateFlow, null) { loadState ->
            when (val refresh = loadState.refresh) {
                is LoadState.Loading -> {
                    // isInvisible hides the list but keeps its layout space.
                    view.recyclerView.isInvisible = true
                    view.processingView.updateErrorVisibility(true)
                }

                is LoadState.Error -> {
                    view.recyclerView.isInvisible = true
                    view.processingView.message(refresh.error)
                }

                is LoadState.NotLoading -> {
                    val itemCount = searchAdapter.itemCount
                    view.recyclerView.isInvisible = false
                    // Zero items after a finished load shows the view model's empty text instead
                    // of the list; any items hide the processing view.
                    if (itemCount == 0) {
                        view.processingView.updateErrorVisibility(false)
                        view.processingView.setErrorState(viewModel.displayText?.empty, emptyList())
                    } else {
                        view.processingView.visibility = View.GONE
                    }
                }
            }
        }

        // The screen state picks what is shown: the search history, the paged results or an
        // error. Init and Typing leave the screen as it is.
        collectState(viewModel.screenState, null) { state ->
            when (state) {
                is SearchViewModel.State.History -> {
                    view.recyclerView.isInvisible = true
                    view.processingView.hide()
                    view.searchHistoryRecyclerView.isVisible = true
                    searchHistoryAdapter.submit(state.list)
                }

                is SearchViewModel.State.Search -> {
                    view.searchHistoryRecyclerView.isVisible = false
                    view.recyclerView.isVisible = true
                    searchAdapter.submitData(state.data)
                }

                is SearchViewModel.State.Error -> {
                    view.searchHistoryRecyclerView.isVisible = false
                    view.recyclerView.isInvisible = true
                    view.processingView.message(state.error)
                }

                SearchViewModel.State.Init, SearchViewModel.State.Typing -> Unit
            }
        }

        collectState(viewModel.clearHistoryState) {
            // History is emptied locally once the view model reports the clear.
            searchHistoryAdapter.submit(emptyList())
        }

        // binder may be null here, so the helper and lookups use safe calls.
        val resultsRecyclerView = binder?.recyclerView
        val sectionImpressionHelper = SimpleSectionImpressionHelper(
            resultsRecyclerView,
            impressionDelegate,
            { "search" },
            { child -> resultsRecyclerView?.getChildAdapterPosition(child)?.takeIf { it >= 0 }?.let(searchAdapter::peek) }
        )
        // Kept so the load state collector below can ask for a new pass over the shown cards.
        impressionHelper = sectionImpressionHelper
        resultsRecyclerView?.addOnScrollListener(
            SectionRecyclerIdleStateListener(sectionImpressionHelper) { items ->
                items.forEach { item -> onNewSectionItemImpression(sectionImpressionHelper.sectionInfo(), item) }
            }
        )
        // collectLatest drops unfinished work when a newer load state arrives. After each finished
        // refresh, the shown cards are checked for impressions again.
        viewLifecycleOwner.lifecycleScope.launch {
            searchAdapter.loadStateFlow
                .collectLatest {
                    if (it.refresh is LoadState.NotLoading) {
                        impressionHelper?.trackItems()
                    }
                }
        }
    }

    private fun openContentScreen(initData: FilmInitData) {
        startActivity(ContentActivity.newIntent(requireContext(), initData))
    }

    private fun openDownloads() {
        // Does nothing when no navigator is available.
        navigator?.replace(DownloadsFragment.newInstance())
    }

    private fun sendSearchClickPositionEvent(film: Film, position: Int) {
        // The card's position is sent as the index; a missing id or type becomes an empty string.
        ContentPositionEvent(
            index = position,
            context = CardEventContext.SEARCH,
            label = EventLabel.CONTENT,
            action = EventAction.ELEMENT_CLICK,
            contentId = film.id.orEmpty(),
            contentType = film.type?.name.orEmpty()
        ).send()
    }

    override fun createViewBinder(inflater: LayoutInflater) = ContentSearchBinding.inflate(inflater)


    protected var impressionHelper: SectionImpressionHelper? = null

    override fun clearTrackedItems() {
        impressionTracker.clearTrackedItems()
    }

    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
        get() = impressionTracker.itemsWithImageLoadedFlow


    override fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: Any) {
        // Every item reported here must be a CardImpressionData, otherwise the cast throws.
        impressionTracker.onNewSectionItemImpression(gallerySectionInfo, sectionItem as CardImpressionData)
    }

    override fun startImpressionTracking(screen: String, prevScreen: String?) {
        impressionTracker.startImpressionTracking(screen, prevScreen)
    }


    companion object {
        const val TAG = "SearchFragment"

        /**
         * Passed to setUpEvent as the history limit.
         */
        const val SEARCH_HISTORY_LIMIT = 6
        const val EVENT_SEARCH_CONTENT_SIZE = 40

        /**
         * Stores source and query under the same keys that searchSource and querySearch read.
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
