/*
 * Shows a series' season selector, a header and a processing view, with a child episodes fragment,
 * and acts as the view side of SectionSeasonsPresenter. The params go in through newInstance and
 * are bound into the injection scope, so the injected presenter can receive them. User actions are
 * forwarded to the presenter, and the presenter drives the UI back through the SectionSeasonsView
 * methods. A season selection fans out to the selector, the episodes fragment and a listening
 * parent.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.replaceFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.FilmSeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionSeasonsParams
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionSeasonsPresenter
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionSeasonsView
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_section_seasons.*
import toothpick.config.Module

class SectionSeasonsFragment : BaseFragment(), SectionSeasonsView {

    companion object {

        /**
         * Params are set right after construction through argumentDelegate; inject reads them
         * later, so creating the fragment any other way leaves them unset.
         */
        fun newInstance(params: SectionSeasonsParams) = SectionSeasonsFragment().also {
            it.params = params
        }
    }

    /**
     * This listener is not registered anywhere: selectSeason casts parentFragment to it each time
     * and skips the call when the parent doesn't implement it.
     */
    interface SeasonSelectionListener {
        fun onSeasonSelected(seasonInfo: SeasonInfo)
    }

    override val layout = R.layout.fragment_section_seasons

    private var params by argumentDelegate<SectionSeasonsParams>()

    private var seriesFragment: SectionEpisodesFragment? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: SectionSeasonsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    // The passed module provider is replaced by one that binds this fragment's params
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        // Only the params binding reaches super; the moduleProvider passed in is not called here.
        super.inject(
            target, scopesName,
            {
                it.bind(SectionSeasonsParams::class.java).toInstance(params)
            },
            isShouldBeClosed
        )
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // The container id doubles as the lookup key. After recreation the child manager already
        // holds an episodes fragment there, so it is reused rather than a second one being added.
        val seriesFragmentTag = R.id.containerSeries
        (childFragmentManager.findFragmentById(seriesFragmentTag) as? SectionEpisodesFragment
            ?: SectionEpisodesFragment.newInstance()
                .also { replaceFragment(seriesFragmentTag, it) })
            .let { seriesFragment = it }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // Each listener only forwards to the presenter; resulting UI changes come back through the
        // SectionSeasonsView methods.
        processingView.onActionClick = { presenter.onRefresh() }
        headerView.setOnArrowClick { presenter.onDetailsClick() }
        // The cast holds because the selector is filled only by addItems and replaceItems with
        // SeasonInfo lists; any other item type would throw.
        sectionSelector.setOnSectionSelect { presenter.onSeasonSelected(it as SeasonInfo) }
    }

    /**
     * Entry point for the parent, with the same effect as the header arrow.
     */
    fun goToDetails() {
        presenter.onDetailsClick()
    }

    fun update(filmInfo: FilmInfo) {
        presenter.updateFilmInfo(filmInfo)
    }

    // region SectionSeasonsView

    override fun showSeasonsSelector(isShow: Boolean) {
        sectionSelector.show(isShow)
    }

    override fun addItems(items: List<SeasonInfo>) {
        sectionSelector.addItems(items)
    }

    override fun replaceItems(items: List<SeasonInfo>) {
        sectionSelector.setItems(items)
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        // Unlike showSeasonsSelector, this toggles without animation.
        sectionSelector.show(isItemsShown, isAnimate = false)
    }

    /**
     * The selector is highlighted first, then the episodes fragment gets the season, then the
     * parent is told. The episodes update is skipped if initUi hasn't run yet.
     */
    override fun selectSeason(filmSeasonInfo: FilmSeasonInfo) {
        sectionSelector.setSelectedItem(filmSeasonInfo.season)

        seriesFragment?.update(filmSeasonInfo)

        val season = filmSeasonInfo.season
        (parentFragment as? SeasonSelectionListener)?.onSeasonSelected(season)
    }

    override fun setHeaderTitle(title: String) {
        headerView.setTitle(title)
    }

    override fun setEmptyState(state: ProcessingState) {
        processingView.state = state
    }

    override fun showGallerySection(isShown: Boolean) {

    }

    override fun enableScrollToEndListener(isEnabled: Boolean) {

    }

    override fun enableSwipeRefresh(isEnabled: Boolean) {

    }

    override fun setLoadMoreState(state: LoadingMoreState) {

    }

    override fun setRefreshing(isRefreshing: Boolean) {

    }

    override fun showRefreshingError(error: ProcessingState.Error) {

    }

    // endregion
}
