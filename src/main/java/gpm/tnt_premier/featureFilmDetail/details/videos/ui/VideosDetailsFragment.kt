/*
 * Shows a paged vertical list of videos as a Moxy view whose presenter comes from Toothpick
 * injection. The params that newInstance stores in the arguments are bound into the injection
 * scope for injected types to use. initUi wires the presenter, views and adapter into a
 * PagingViewDelegate. Every list and state command from the presenter is forwarded to that
 * delegate, while setTitle writes the toolbar directly. State-strategy annotations decide which
 * commands are kept and replayed when the view reattaches.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.args
import gpm.tnt_premier.featureBase.ui.extensions.getDimen
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout
import gpm.tnt_premier.featureBase.ui.view.GridSpaceItemDecoration
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingView
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosDetailsParams
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.featureFilmDetail.details.videos.presenters.VideosDetailsPresenter
import gpm.tnt_premier.featureFilmDetail.details.videos.presenters.VideosDetailsView
import gpm.tnt_premier.featureFilmDetail.details.videos.ui.adapters.VideosDetailsAdapter
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import toothpick.config.Module

/**
 * The suppression covers the constructor parameter. Because that parameter has a default, Kotlin
 * also emits the no-argument constructor the framework needs to recreate the fragment.
 */
@SuppressLint("ValidFragment")
class VideosDetailsFragment(
    private val delegate: PagingViewDelegate<VideosItem> = PagingViewDelegate()
) : BaseFragment(), VideosDetailsView, PagingView<VideosItem> {

    /**
     * Filled by Toothpick injection and then returned from providePresenter, so Moxy uses the
     * injected instance rather than building its own.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: VideosDetailsPresenter

    override val layout: Int = R.layout.fragment_section_details_videos

    companion object {
        /**
         * This is the only path that stores the params under Args.INIT_PARAM. A fragment created
         * any other way fails the cast in inject.
         */
        fun newInstance(initParam: VideosDetailsParams): VideosDetailsFragment = VideosDetailsFragment().args {
            putSerializable(Args.INIT_PARAM, initParam)
        }

        object Args {
            const val INIT_PARAM = "initParam"
        }
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // Adapter callbacks send play taps to onPlayClick and end-of-list loading to
        // onScrollToEnd. The swipe layout is looked up through the nullable view, unlike the other
        // views, which use requireView.
        delegate.setUp(
            presenter = presenter,
            processingView = requireView().findViewById<ProcessingView>(R.id.processingView),
            behaviourController = AppBarBehaviourController(requireView().findViewById(R.id.toolbar)),
            recycler = requireView().findViewById<RecyclerView>(R.id.recyclerView),
            recyclerLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            decoration = GridSpaceItemDecoration(
                context = context,
                verticGap = getDimen(R.dimen.film_detail_section_details_items_vertic_gap)
            ),
            adapter = VideosDetailsAdapter(
                playButtonListener = { presenter.onPlayClick(it) },
                openAllVideoButtonListener = {},
                loadMoreActionListener = { presenter.onScrollToEnd() }
            ),
            swipeRefreshLayout = view?.findViewById<DisableableSwipeRefreshLayout>(R.id.swipeRefresh)
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // Tapping the toolbar navigation icon triggers the hosting activity's back handling.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // Binds the params passed via arguments instead of the supplied module provider
        super.inject(target, scopesName, {
            // This is a plain cast, so missing arguments or a missing entry throw during injection
            // instead of binding null.
            it.bind(VideosDetailsParams::class.java)
                .toInstance(arguments?.getSerializable(Args.INIT_PARAM) as VideosDetailsParams)
        }, isShouldBeClosed)
    }

    @ProvidePresenter
    fun providePresenter(): VideosDetailsPresenter = presenter

    override fun setTitle(title: String) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * Every call is appended to the view state and replayed in order on reattach, so pages
     * accumulate. It shares the "items" tag with replaceItems.
     */
    @StateStrategyType(value = AddToEndStrategy::class, tag = "items")
    override fun addItems(items: List<VideosItem>) {
        delegate.addItems(items)
    }

    /**
     * AddToEndSingleStrategy keeps only the most recent call of this command in the view state, so
     * a reattached view gets the latest flag.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    /**
     * Uses the project's tagged strategy on the same "items" tag as addItems, so a full
     * replacement and the appended pages are handled as one group.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "items")
    override fun replaceItems(items: List<VideosItem>) {
        delegate.replaceItems(items)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEmptyState(state: ProcessingState) {
        delegate.setEmptyState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setItemsShown(isItemsShown: Boolean) {
        delegate.setItemsShown(isItemsShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setLoadMoreState(state: LoadingMoreState) {
        delegate.setLoadMoreState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setRefreshing(isRefreshing: Boolean) {
        delegate.setRefreshing(isRefreshing)
    }

    /**
     * Unlike the other commands here, this override carries no strategy annotation of its own.
     */
    override fun showGallerySection(isShown: Boolean) {
        delegate.showGallerySection(isShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }
}
