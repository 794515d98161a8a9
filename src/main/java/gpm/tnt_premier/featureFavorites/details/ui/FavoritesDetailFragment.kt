/*
 * Shows the favorites detail list and implements the view by forwarding paging calls to a
 * PagingViewDelegate and loader calls to a progress view. initUi hands the delegate the presenter,
 * layout views and image loader, so the delegate methods depend on that setup having run. The
 * presenter is injected and then given to Moxy through providePresenter. Each StateStrategyType
 * annotation matches the strategy used by the view state class.
 */
package gpm.tnt_premier.featureFavorites.details.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSectionDetails
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureFavorites.R
import gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailPresenter
import gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailView
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_favorites_detail.*
import one.premier.imageloader.ImageLoader

/**
 * The delegate comes in through a constructor parameter with a default value; newInstance uses the
 * default, so each fragment gets its own delegate.
 */
@Suppress("LeakingThis")
@SuppressLint("ValidFragment")
class FavoritesDetailFragment(
        private val delegate: PagingViewDelegate<SectionItem> = PagingViewDelegate()
) : BaseFragment(), FavoritesDetailView {
    companion object {
        fun newInstance() = FavoritesDetailFragment()
    }

    override val layout: Int = R.layout.fragment_favorites_detail

    /**
     * Both injected and marked for Moxy; providePresenter returns this field, so injection has to
     * happen before Moxy asks for the presenter, or the lateinit read throws.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: FavoritesDetailPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // Uses the synthetic view references from fragment_favorites_detail, so those views must
        // already exist; item clicks go to the presenter together with the clicked position.
        delegate.setUpForSectionDetails(
                presenter = presenter,
                emptyProcessingView = processingView,
                appBarBehaviourController = AppBarBehaviourController(toolbar),
                recyclerView = recyclerView,
                swipeRefreshLayout = swipeRefresh,
                onItemClick = { sectionItem, position ->
                    presenter.onItemSelected(sectionItem, position)
                },
                imageLoader = imageLoader
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // The navigation icon triggers the activity's back handling; if the fragment is detached,
        // activity is null and the click does nothing.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    @ProvidePresenter
    fun providePresenter(): FavoritesDetailPresenter = presenter

    /**
     * Loader visibility is toggled here directly rather than through the delegate.
     */
    override fun startLoading() {
        pagingLoader.show(true)
    }

    override fun stopLoading() {
        pagingLoader.show(false)
    }

    /**
     * The "items" tag matches the one in AddItemsCommand and is shared with replaceItems.
     */
    @StateStrategyType(tag = "items", value = AddToEndStrategy::class)
    override fun addItems(items: List<SectionItem>) =
            delegate.addItems(items)

    override fun clearAdapter() {
        // adapter is nullable on the delegate; if it is not set up yet, nothing is cleared.
        delegate.adapter?.clear()
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) =
            delegate.enableScrollToEndListener(isEnabled)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setItemsShown(isItemsShown: Boolean) =
            delegate.setItemsShown(isItemsShown)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setLoadMoreState(state: LoadingMoreState) =
            delegate.setLoadMoreState(state)

    @StateStrategyType(tag = "items", value = AddToEndSingleTagStrategy::class)
    override fun replaceItems(items: List<SectionItem>) =
            delegate.replaceItems(items)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setRefreshing(isRefreshing: Boolean) =
            delegate.setRefreshing(isRefreshing)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEmptyState(state: ProcessingState) =
            delegate.setEmptyState(state)

    /**
     * Carries no annotation; the matching command in the view state uses AddToEndStrategy.
     */
    override fun showGallerySection(isShown: Boolean) =
            delegate.showGallerySection(isShown)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) =
            delegate.enableSwipeRefresh(isEnabled)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) =
            delegate.showRefreshingError(error)

    override fun onResume() {
        super.onResume()
        // Tells the presenter about every resume, after the base fragment's own handling.
        presenter.onResume()
    }
}
