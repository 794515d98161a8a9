/*
 * Shows one collection as a paged grid of cards and reports card impressions and a page view to
 * analytics. The Holder's init block sets up swipe-to-refresh, the grid, the adapter, the
 * load-state display and impression tracking. onViewCreated then passes the argument data to
 * Holder.setData, which gives it to the view model and submits each Success result to the paging
 * adapter. Impressions flow from the scroll listener through a SimpleSectionImpressionHelper into
 * the fragment's ImpressionHelper, while CardImpressionDelegate learns from adapter callbacks
 * which card images have loaded. binder is null outside the view's lifetime, so requireBinder
 * works only between onCreateView and onDestroyView.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentWatchAllBinding
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.GeneralSectionInfo
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.features.feed.presentationlayer.models.WatchAllViewModel
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.handheld.presentationlayer.adapters.CardsAdapter
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.uikit.int
import gpm.premier.component.presentationlayer.Success

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import one.premier.handheld.presentationlayer.handlers.CollapsingHandler
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.IImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder

class WatchAllFragment : AbstractFragment<WatchAllFragment.Holder>(R.layout.content_watch_all), IImpressionHelper {
    companion object {
        const val TAG: String = "WatchAllFragment"

        const val EXTRAS_INIT_DATA = "EXTRAS.INIT_DATA"

        /**
         * Stores params as a Serializable under EXTRAS_INIT_DATA, which data() reads back in
         * onViewCreated.
         */
        fun newInstance(params: WatchAllData?): WatchAllFragment {
            val args = Bundle()
            args.putSerializable(EXTRAS_INIT_DATA, params)

            val fragment = WatchAllFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is the fragment-level helper that all IImpressionHelper overrides below delegate to;
     * the Holder's field of the same name is a different object.
     */
    private val impressionHelper = ImpressionHelper()

    /**
     * The cast expects a non-null WatchAllData stored by newInstance.
     */
    protected fun data(): WatchAllData = arguments?.getSerializable(EXTRAS_INIT_DATA) as WatchAllData

    protected val viewModel: WatchAllViewModel by viewModels()

    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        // Assigned once in init and read by the loadStateFlow collector; inside Holder this name
        // shadows the fragment's ImpressionHelper.
        protected var impressionHelper: SectionImpressionHelper? = null
        protected val collapsingHandler: CollapsingHandler by lazy {
            CollapsingHandler(view.findViewById(R.id.appbar))
        }

        init {
            with(requireBinder()) {
                swipeRefresh.setOnRefreshListener { allVideoAdapter.refresh() }
                // The grid starts with minSpanCount columns, and the span lookup can widen
                // position 0 to the full row.
                recyclerView.layoutManager = GridLayoutManager(requireContext(), minSpanCount).also {
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return getDescriptionSpanSize(position)
                        }
                    }
                }

                recyclerView.adapter = allVideoAdapter
                processingView.setErrorHandler(errorHandler) { allVideoAdapter.refresh() }

                // Loading shows the pending view only when the adapter is empty, so a refresh over
                // existing cards keeps them visible. NotLoading stops the swipe spinner and hides
                // the processing view. Error stops the spinner and shows the message only when
                // there are no cards.
                val loadStateListener: (CombinedLoadStates) -> Unit = { state ->
                    val refresh = state.refresh
                    when {
                        refresh is LoadState.Loading -> {
                            if (allVideoAdapter.isEmpty()) {
                                requireBinder().processingView.pending()
                            }
                        }

                        refresh is LoadState.NotLoading -> {
                            requireBinder().swipeRefresh.isRefreshing = false
                            requireBinder().processingView.hide()
                        }

                        refresh is LoadState.Error -> {
                            requireBinder().swipeRefresh.isRefreshing = false
                            if (allVideoAdapter.isEmpty()) {
                                requireBinder().processingView.message(refresh.error)
                            }
                        }
                    }
                }
                allVideoAdapter.addLoadStateListener(loadStateListener)
                // The adapter is a fragment property and survives view recreation, so without this
                // removal each destroyed view's listener would stay attached to it.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        allVideoAdapter.removeLoadStateListener(loadStateListener)
                    }
                })
                collapsingHandler.setNavigation(R.drawable.ic_menu_back) { navigator?.back() }

                val rv: RecyclerView? = binder?.recyclerView
                rv?.tag = "listWithHeaderTag"
                // Every item gets the CollectionsAll section info; a child whose holder is not a
                // CardViewHolder maps to null.
                val imp: SimpleSectionImpressionHelper = SimpleSectionImpressionHelper(
                    rv,
                    impressionDelegate,
                    { GeneralSectionInfo.CollectionsAll },
                    { child -> (rv?.getChildViewHolder(child) as? CardViewHolder)?.getItem() }
                )
                impressionHelper = imp
                // Items reported by the scroll listener are passed one at a time, with the
                // helper's section info, to onNewSectionItemImpression.
                rv?.addOnScrollListener(SectionRecyclerIdleStateListener(imp) { items ->
                    items.forEach { item -> onNewSectionItemImpression(imp.sectionInfo(), item) }
                })

                viewLifecycleOwner.lifecycleScope.launch {
                    // After each finished refresh, the shown cards are checked for impressions
                    // again.
                    allVideoAdapter.loadStateFlow.collectLatest {
                        if (it.refresh is LoadState.NotLoading) {
                            impressionHelper?.trackItems()
                        }
                    }
                }
            }
        }

        // Only resets the span count, re-reading the integer resource, which may differ under the
        // new configuration.
        protected fun updatePaddings() {
            val gridLayoutManager = requireBinder().recyclerView.layoutManager as GridLayoutManager
            gridLayoutManager.spanCount = minSpanCount
        }

        // Read from resources on every access, with no caching, so it follows the current
        // configuration.
        protected val minSpanCount: Int
            get() = requireContext().int(
                gpm.tnt_premier.uikit.R.integer.section_details_columns_min
            )

        // The first item fills the whole row when cardgroup info is shown
        fun getDescriptionSpanSize(position: Int): Int {
            // With a resource value of 3 and cardgroup info present, position 0 returns 3 and the
            // card at position 1 starts on the next row; without info, position 0 returns 1 and
            // shares the row.
            when (position) {
                0 -> {
                    val haveCardgroupInfo: Boolean = viewModel.haveCardgroupInfo()
                    return if (haveCardgroupInfo) {
                        minSpanCount
                    } else {
                        1
                    }
                }

                else -> {
                    return 1
                }
            }
        }

        fun setData(it: WatchAllData) {
            // Sets the initial title; setInfo replaces it once cardgroup info arrives.
            collapsingHandler.setTitle(if (it.isExternalName) it.externalName else it.title)

            viewModel.setData(it)
            // Each call adds an observer; it is called once per view, from onViewCreated.
            viewModel.state()
                .observe(viewLifecycleOwner) { states ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        if (states is Success) {
                            // The cardgroup title is applied before the page data is submitted.
                            viewModel.cardgroupInfo()?.let(::setInfo)
                            allVideoAdapter.submitData(states.result)
                        }
                    }
                }
        }

        fun setInfo(info: CardgroupInfo) {
            collapsingHandler.setTitle(info.name)
        }

        // The configuration argument is unused; updatePaddings reads the current resources
        // instead.
        fun handleNewConfiguration(config: Configuration) {
            updatePaddings()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        requireHolder().handleNewConfiguration(newConfig)
    }

    protected var binder: ContentWatchAllBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root view.
        binder = ContentWatchAllBinding.inflate(inflater, container, false)
        return requireBinder().root
    }

    protected fun requireBinder(): ContentWatchAllBinding {
        return binder!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        binder = null
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to this screen sends the page view again.
        pageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireHolder().setData(data())
    }

    override fun createHolder(view: View) = Holder(view)

    /**
     * Lazy because it needs a context; it is first used in Holder init.
     */
    protected val errorHandler: ErrorHandlerImpl by lazy {
        ErrorHandlerImpl(AppResourceManager(requireContext()))
    }

    protected fun openContentScreen(data: FilmInitData) {
        startActivity(ContentActivity.newIntent(requireContext(), data))
    }

    /**
     * Lazy and owned by the fragment, so one adapter with its loaded pages serves every view the
     * fragment creates.
     */
    protected val allVideoAdapter: CardsAdapter by lazy {
        // Image loading is delegated to SimpleImageLoaderProvider, and only the three listener
        // methods are written out here.
        CardsAdapter(object : CardViewHolder.IListener, IImageLoaderProvider by SimpleImageLoaderProvider {
            override fun hasSubscription(): Boolean {
                return viewModel.hasSubscription()
            }

            override fun onCardItemClicked(item: ResultsItemCardgroup, position: Int) {
                openContentScreen(FilmInitData.create(item))
            }

            override fun onCardImageLoaded(item: Any) {
                // Reporting loaded images lets the impression delegate track which cards actually
                // have visible artwork.
                impressionDelegate.onCardImageReady(item)
            }
        })
    }

    protected fun pageView() {
        // With no current title, neither tracking nor the event starts. A title of Drama gives the
        // screen name collections/Drama.
        val title = viewModel.currentData?.title ?: return

        val screen = "collections/$title"
        // Tracking starts before the event is sent, with the previous screen taken from
        // Analytics.screenSource.
        startImpressionTracking(screen, Analytics.screenSource?.currentScreenName)
        PageViewEvent(screen).send()
    }

    override fun clearTrackedItems() = impressionHelper.clearTrackedItems()

    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
        get() = impressionHelper.itemsWithImageLoadedFlow
    /**
     * The cast throws a ClassCastException for any item that is not CardImpressionData.
     */
    override fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: Any) = impressionHelper.onNewSectionItemImpression(gallerySectionInfo, sectionItem as CardImpressionData)
    override fun startImpressionTracking(screen: String, prevScreen: String?) = impressionHelper.startImpressionTracking(screen, prevScreen)

    /**
     * Declared before impressionDelegate because property initializers run in order; if swapped,
     * the delegate would receive a null listener.
     */
    protected val impressionListener: ICardImpressionDelegate.IListener = object : ICardImpressionDelegate.IListener {
        // The getter reads impressionHelper at call time, so both sides share the fragment
        // helper's flow.
        override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> = this@WatchAllFragment.itemsWithImageLoadedFlow
    }
    protected val impressionDelegate = CardImpressionDelegate(impressionListener)
}
