/*
 * Configures a PagingViewDelegate for three kinds of paged lists by choosing an adapter, layout
 * manager, item decoration and load-more threshold, then passing them all to the delegate's setUp.
 * Two variants build a horizontal row inside a SectionView: one creates and sizes its own
 * SectionHorizontalAdapter, the other takes a ready PostAdapter. The third lays items out in the
 * recycler's grid for a section details screen. In the adapters built here, the loading-message
 * click calls presenter.onScrollToEnd() to request the next page again.
 */
package gpm.tnt_premier.featureBase.pagination.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureBase.ui.adapters.section.SectionHorizontalAdapter
import gpm.tnt_premier.featureBase.ui.adapters.section.SectionVerticalAdapter
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.int_
import gpm.tnt_premier.featureBase.ui.view.AdaptiveRecyclerView
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout
import gpm.tnt_premier.featureBase.ui.view.GridSpaceItemDecoration
import gpm.tnt_premier.featureBase.ui.view.SectionView
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingView
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * The header arrow callback may be null here, unlike in the PostAdapter variant below.
 */
fun PagingViewDelegate<SectionItem>.setUpForSection(
        presenter: PagingPresenter<SectionItem, *, *>,
        sectionView: SectionView,
        imageRatio: Ratio,
        onItemClick: (SectionItem) -> Unit,
        onHeaderArrowClick: (() -> Unit)?
) {
    // The second lambda is the loading item's click: it asks the presenter for the next page
    // again. Images load through the app's shared image loader.
    val adapter = SectionHorizontalAdapter(onItemClick, { presenter.onScrollToEnd() }, SimpleImageLoaderProvider)

    val context = sectionView.context

    // The adapter is configured before its item image height is read and before its item view is
    // created below.
    adapter.setUp(
            context,
            imageRatio,
            null,
            context.int_(R.integer.section_item_title_lines)
    )
    // The processing view is kept at least one item image tall.
    sectionView.processingView.minimumHeight = adapter.getItemImageHeight(context)

    // A real item view from the adapter is added to the section as an invisible child.
    sectionView.addInvisibleView(adapter.createItemView(context))

    sectionView.headerView.onArrowClick = onHeaderArrowClick

    // The decoration adds only a horizontal gap, with a column count of 0 for this single-row
    // list. The threshold lambda reads the integer resource each time it is called.
    setUp(
            presenter = presenter,
            emptyProcessingView = sectionView.processingView,
            adapter = adapter,
            recyclerView = sectionView.recyclerView,
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false),
            itemsDecoration = GridSpaceItemDecoration(
                    context = context,
                    columnCount = 0,
                    gapHoriz = context.dimen(R.dimen.section_items_horiz_gap)
            ),
            scrollLoadMoreThreshold = { context.int_(R.integer.section_scroll_load_threshold) }
    )
}

/**
 * Fills a grid using the recycler's own grid layout manager, with no item decoration and portrait
 * images. The load-more threshold equals the span count, and scrollLoadMoreThresholdCanChange is
 * true, so the threshold follows the span count: with 3 columns it is 3, and after a change to 5
 * columns it is 5.
 */
fun PagingViewDelegate<SectionItem>.setUpForSectionDetails(
        presenter: PagingPresenter<SectionItem, *, *>,
        emptyProcessingView: ProcessingView,
        appBarBehaviourController: AppBarBehaviourController? = null,
        recyclerView: AdaptiveRecyclerView,
        swipeRefreshLayout: DisableableSwipeRefreshLayout?,
        onItemClick: (SectionItem, Int) -> Unit,
        imageLoader: ImageLoader
) {
    setUp(
            presenter = presenter,
            emptyProcessingView = emptyProcessingView,
            appBarBehaviourController = appBarBehaviourController,
            recyclerView = recyclerView,
            layoutManager = recyclerView.gridLayoutManager,
            itemsDecoration = null,
            scrollLoadMoreThreshold = { recyclerView.gridLayoutManager.spanCount },
            scrollLoadMoreThresholdCanChange = true,
            adapter = SectionVerticalAdapter(
                    imageRatio = Ratio.PORTRAIT,
                    titleLines = recyclerView.context.int_(R.integer.section_details_item_title_lines),
                    onItemClick = { item, position ->  onItemClick(item, position)},
                    onLoadingMessageClick = { presenter.onScrollToEnd() },
                    imageLoaderProvider = object : IImageLoaderProvider {
                        // Every call returns the same imageLoader passed to
                        // setUpForSectionDetails.
                        override fun loader() = imageLoader
                    }
            ),
            swipeRefreshLayout = swipeRefreshLayout
    )
}

/**
 * The caller supplies an already built PostAdapter, so no adapter setup, minimum height or
 * invisible item view happens here, and no loading-click wiring either. The header arrow callback
 * is required.
 */
fun <T: PostModel> PagingViewDelegate<T>.setUpForSection(
        presenter: PagingPresenter<T, *, *>,
        sectionView: SectionView,
        adapter: PostAdapter,
        onHeaderArrowClick: () -> Unit
) {
    val context = sectionView.context

    sectionView.headerView.onArrowClick = onHeaderArrowClick

    setUp(
            presenter = presenter,
            emptyProcessingView = sectionView.processingView,
            adapter = adapter,
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false),
            recyclerView = sectionView.recyclerView,
            itemsDecoration = GridSpaceItemDecoration(
                    context = context,
                    columnCount = 0,
                    gapHoriz = context.dimen(R.dimen.section_items_horiz_gap)
            ),
            scrollLoadMoreThreshold = { context.int_(R.integer.section_scroll_load_threshold) }
    )
}
