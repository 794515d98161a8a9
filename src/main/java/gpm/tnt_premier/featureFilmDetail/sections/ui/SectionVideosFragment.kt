/*
 * Shows a paged section of video items on a film detail screen and passes each view command from
 * the presenter straight to a PagingViewDelegate, which owns the list, refresh and empty-state UI.
 * Toothpick builds the presenter with the fragment's SectionVideosParams bound in, and Moxy gets
 * it through providePresenter. Section clicks, plus calls from outside to selectItemAt, load and
 * update, go to the presenter, which answers through the view methods below. Their strategy
 * annotations decide which commands Moxy replays to a recreated view.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSection
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.SectionView
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionVideosParams
import gpm.tnt_premier.featureFilmDetail.sections.presenters.videos.SectionVideosPresenter
import gpm.tnt_premier.featureFilmDetail.sections.presenters.videos.SectionVideosView
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem
import javax.inject.Inject
import toothpick.config.Module

/**
 * The constructor's default delegate argument gives the fragment a no-argument constructor for
 * framework recreation.
 */
@SuppressLint("ValidFragment")
class SectionVideosFragment(
    private val delegate: PagingViewDelegate<SectionItem> = PagingViewDelegate()
) : BaseFragment(), SectionVideosView, PagingView<SectionItem> {

    companion object {
        private val ITEM_IMAGE_RATIO = Ratio.LANDSCAPE

        /**
         * Sets params right after construction, and inject below reads it when it binds the
         * module.
         */
        fun newInstance(params: SectionVideosParams) = SectionVideosFragment().apply {
            this.params = params
        }
    }

    /**
     * Filled by injection, and providePresenter hands this same instance to Moxy so Moxy does not
     * construct its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SectionVideosPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private var params by argumentDelegate<SectionVideosParams>()

    override val layout = R.layout.fragment_section_videos

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        // The !! means initUi needs an inflated view that contains sectionView. The delegate is
        // set up on it, with item clicks and the details click sent to the presenter.
        val sectionView = view?.findViewById<SectionView>(R.id.sectionView)!!
        delegate.setUpForSection(
            presenter,
            sectionView,
            ITEM_IMAGE_RATIO,
            { presenter.onItemSelected(it) },
            { presenter.onDetailsClick() }
        )
    }

    // The passed module provider is replaced by one that binds the fragment's params
    override fun <V> inject(target: V, scopesName: List<String>, moduleProvider: (Module) -> Unit, isShouldBeClosed: (String) -> Boolean) {
        // Binding params lets the presenter get SectionVideosParams through injection, and the
        // caller's own moduleProvider is never invoked.
        super.inject(target, scopesName, {
            it.bind(SectionVideosParams::class.java)
                .toInstance(params)
        }, isShouldBeClosed)
    }

    fun selectItemAt(position: Int) {
        // If the adapter is not ready, or the item at position is not a SectionItem, the safe cast
        // gives null and nothing is selected.
        val item = delegate.adapter?.getItem(position) as? SectionItem
        if (item != null) {
            presenter.onItemSelected(item)
        }
    }

    fun load(seasonInfo: SeasonInfo?) {
        presenter.update(seasonInfo)
    }

    fun update(filmInfo: FilmInfo) {
        presenter.setFilmInfo(filmInfo)
    }

    override fun setTitle(title: String) {
        view?.findViewById<SectionView>(R.id.sectionView)!!.setTitle(title)
    }

    override fun setSectionVisible(isVisible: Boolean) {
        view?.findViewById<View>(R.id.sectionView)!!.show(isVisible)
    }

    /**
     * AddToEndStrategy keeps every addItems command, so a recreated view replays each appended
     * page in order.
     */
    @StateStrategyType(tag = "items", value = AddToEndStrategy::class)
    override fun addItems(items: List<SectionItem>) {
        delegate.addItems(items)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest call of each such method, so replay restores
     * the current flag rather than every earlier value.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    /**
     * Shares the items tag with addItems, so both are grouped under one tag in the view state.
     */
    @StateStrategyType(tag = "items", value = AddToEndSingleTagStrategy::class)
    override fun replaceItems(items: List<SectionItem>) {
        delegate.replaceItems(items)
    }

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setEmptyState(state: ProcessingState) {
        delegate.setEmptyState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setItemsShown(isItemsShown: Boolean) {
        delegate.setItemsShown(isItemsShown)
    }

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setLoadMoreState(state: LoadingMoreState) {
        delegate.setLoadMoreState(state)
    }

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setRefreshing(isRefreshing: Boolean) {
        delegate.setRefreshing(isRefreshing)
    }

    override fun showGallerySection(isVisible: Boolean) {
        delegate.showGallerySection(isVisible)
    }

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }
}
