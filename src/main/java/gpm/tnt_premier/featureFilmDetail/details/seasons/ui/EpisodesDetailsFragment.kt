/*
 * Shows one season's episodes in a paged, swipe-refreshable vertical list and routes play,
 * download and scroll-to-end events to EpisodesDetailsPresenter. Most paging view calls are
 * forwarded to a PagingViewDelegate, which initUi wires to the presenter, views and adapter.
 * Download-related calls change adapter items in place through updateItems, whose lambda returns
 * true only for items it changed. The presenter is injected, given to Moxy by providePresenter,
 * fed new seasons through update, and released in onDestroyView.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.getDimen
import gpm.tnt_premier.featureBase.ui.extensions.onAnimator
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.GridSpaceItemDecoration
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectListener
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.EpisodesDetailsPresenter
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.EpisodesDetailsView
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.featureFilmDetail.details.videos.ui.adapters.VideosDetailsAdapter
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.objects.ProcessingState
import kotlinx.android.synthetic.main.fragment_section_details_videos.*
import javax.inject.Inject

/**
 * The delegate defaults to a new PagingViewDelegate; the same instance backs the PagingView
 * interface delegation and is configured in initUi, so a custom one affects both.
 */
@SuppressLint("ValidFragment")
open class EpisodesDetailsFragment(
    private val delegate: PagingViewDelegate<VideosItem> = PagingViewDelegate()
) : BaseFragment(), EpisodesDetailsView, PagingView<VideosItem> by delegate, QualitySelectListener {

    @InjectPresenter
    @Inject
    lateinit var presenter: EpisodesDetailsPresenter

    override val layout: Int
        get() = R.layout.fragment_section_details_videos

    /**
     * The lambdas read presenter only when called, so the lateinit property must be injected
     * before any click or scroll event reaches them.
     */
    private val adapter: VideosDetailsAdapter = VideosDetailsAdapter(
        { presenter.onPlayClick(it) },
        { presenter.onDownloadClick(it) },
        { presenter.onScrollToEnd() }
    )

    /**
     * Its value is handed to the delegate once in initUi, so it has to be assigned before initUi
     * runs; later reassignments are not seen by the delegate.
     */
    var appBarBehaviorController: AppBarBehaviourController? = null

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        toolbar.show(false)

        delegate.setUp(
            presenter,
            processingView,
            appBarBehaviorController,
            recyclerView,
            LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            GridSpaceItemDecoration(
                context,
                spacingVertical = getDimen(R.dimen.film_detail_section_details_items_vertic_gap)
            ),
            adapter = adapter,
            swipeRefreshLayout = swipeRefresh
        )

        // Change animations are off, so items updated in place through updateItems are not
        // cross-faded.
        recyclerView.onAnimator {
            supportsChangeAnimations = false
        }
    }

    override fun addItems(items: List<VideosItem>) {
        delegate.addItems(items)
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }

    override fun setEmptyState(state: ProcessingState) {
        delegate.setEmptyState(state)
        // Only an error state hides the parent's section selector and the swipe-refresh container;
        // every other state shows them. The safe cast skips the parent call when this fragment is
        // not inside SeasonsDetailsFragment.
        val visibility = if (state is ProcessingState.Error) View.GONE else View.VISIBLE
        (parentFragment as? SeasonsDetailsFragment)?.changeSectionSelectorVisible(visibility)
        swipeRefresh?.visibility = visibility
    }

    override fun replaceItems(items: List<VideosItem>) {
        delegate.replaceItems(items)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        delegate.setRefreshing(isRefreshing)
    }

    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    override fun showGallerySection(isShown: Boolean) {
        delegate.showGallerySection(isShown)
    }

    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        delegate.setLoadMoreState(state)
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        delegate.setItemsShown(isItemsShown)
    }

    override fun updateItemsDownloadStates(states: Map<String, DownloadStateModel>) {
        // Any item whose current control state is not Available, including a null state, first has
        // its loading flag cleared through a separate changeLoading pass.
        adapter.updateItems { item ->
            if (item.downloadState?.controlState !is DownloadStateModel.ControlState.Available) {
                changeLoading(item.id, false)
            }
            // Items where download is not explicitly allowed (false or null) are forced to Hidden
            // with empty text. Others take states[item.id]: for an allowed item "e1" that is
            // missing from states, newState is null, so the item keeps its state and is reported
            // unchanged.
            val newState = if (item.isDownloadAllowed != true) DownloadStateModel(DownloadStateModel.ControlState.Hidden, "") else states[item.id]
            // A missing state leaves the item untouched
            if (newState != null && newState != item.downloadState) {
                item.downloadState = newState
                true
            } else {
                false
            }
        }
    }

    override fun setDownloadItemsClickable(isClickable: Boolean) {
        // Every allowed item reports a change, even when its clickable flag already had this
        // value.
        adapter.updateItems { item ->
            if (item.isDownloadAllowed == true) {
                item.isDownloadClickable = isClickable
                true
            } else {
                false
            }
        }
    }

    /**
     * Moxy gets the injected instance instead of constructing one, so injection has to finish
     * before presenters are bound.
     */
    @ProvidePresenter
    fun providePresenter(): EpisodesDetailsPresenter =
        presenter

    override fun startAuth(startFun: (() -> Unit)?) {
        onAuthorizationClicked(startFun)
    }

    /**
     * This is a no-op hook, so startFun is dropped unless a subclass overrides it.
     */
    open fun onAuthorizationClicked(startFun: (() -> Unit)?) {}

    override fun changeLoading(itemId: String, isLoading: Boolean) {
        adapter.updateItems { item ->
            if (item.id != itemId || item.isDownloadAllowed != true) return@updateItems false
            // Only an actual flip of the loading flag counts as a change. Calling with isLoading =
            // true on an item that is already loading returns false and causes no rebind.
            return@updateItems if (item.isLoading == isLoading) false else true.also { item.isLoading = isLoading }
        }
    }

    override fun onDestroyView() {
        // The presenter is released before the base class tears down the view.
        presenter.release()
        super.onDestroyView()
    }

    override fun onQualitySelected() {
        presenter.onQualitySelected()
    }

    override fun onQualityFetchError() {
        presenter.onQualityFetchError()
    }

    companion object {
        fun newInstance(): EpisodesDetailsFragment {
            // Uses the default delegate.
            return EpisodesDetailsFragment()
        }
    }

    fun update(season: SeasonInfo) {
        presenter.setSeasonInfo(season)
    }
}
