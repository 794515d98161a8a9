/*
 * Shows a film's seasons as a season selector above a child episodes fragment, with a presenter
 * calling back through the view interface. initUi restores or builds the selected-season State,
 * ties the toolbar and selector to an AppBarBehaviourController, and attaches or reuses the
 * episodes child; initUx then wires clicks. When the presenter delivers seasons through
 * replaceItems, the remembered season (or the first) goes through onSeasonSelected, which updates
 * the selector, State and the episodes child. State is written to the saved bundle, so the
 * selection survives recreation.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.args
import gpm.tnt_premier.featureBase.ui.extensions.replaceFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureBase.ui.view.SectionSelectorView
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.SectionDetailsSeasonsPresenter
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.SectionDetailsSeasonsView
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.objects.ProcessingState
import java.io.Serializable
import javax.inject.Inject
import toothpick.config.Module

open class SeasonsDetailsFragment :
    BaseFragment(),
    SectionDetailsSeasonsView {

    private val layoutRes = R.layout.fragment_section_details_seasons

    @Inject
    @InjectPresenter
    lateinit var presenter: SectionDetailsSeasonsPresenter

    /**
     * Built in initUi over the toolbar and section selector, handed to the episodes child, and
     * switched on or off by setEmptyState.
     */
    var appBarBehaviourController: AppBarBehaviourController? = null

    var episodesFragment: EpisodesDetailsFragment? = null

    /**
     * Holds only the selected season number; it is lateinit, so initUi must set it before
     * onSeasonSelected, replaceItems or onSaveInstanceState read it.
     */
    lateinit var state: State

    override fun getLayout(): Int = layoutRes

    override fun initUi(state: Bundle?) {
        super.initUi(state)
        // Restore saved state, otherwise start from the season passed in the arguments
        this.state = state?.getSerializable(Extras.STATE) as? State
            ?: getInitParam()?.let { State(it.selectedSeason) }
                    ?: State()
        val toolbar = requireView().findViewById<View>(R.id.toolbar)
        val sectionSelector = requireView().findViewById<View>(R.id.sectionSelector)
        appBarBehaviourController = AppBarBehaviourController(arrayOf(toolbar, sectionSelector))
        // A child already in the container, such as one the fragment manager restored after
        // recreation, is reused so a second one is not added; only when none is found is a new one
        // created and placed.
        episodesFragment = childFragmentManager.findFragmentById(gpm.tnt_premier.featureFilmDetail.R.id.containerSeries) as? EpisodesDetailsFragment
            ?: episodeDetailsFragment().also {
                replaceFragment(gpm.tnt_premier.featureFilmDetail.R.id.containerSeries, it)
            }
        // Runs after the lookup so that both a reused and a freshly created child receive the
        // controller.
        episodesFragment?.setAppBarBehaviorController(appBarBehaviourController)
    }

    override fun initUx(state: Bundle?) {
        super.initUx(state)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<ProcessingLargeView>(R.id.processingView).onActionClick = { presenter.onRefresh() }
        requireView().findViewById<SectionSelectorView>(R.id.sectionSelector).setOnSectionSelect {
            // The cast relies on the selector holding only SeasonInfo items, which is all addItems
            // and replaceItems put into it.
            onSeasonSelected(it as SeasonInfo)
        }
    }

    // Binds the init params into the injection scope
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The caller's moduleProvider is replaced by one binding FilmSeasonsParams to the
        // arguments' value, which is null when no params were passed.
        super.inject(target, scopesName, moduleProvider = {
            it.bind(FilmSeasonsParams::class.java).toInstance(getInitParam())
        }, isShouldBeClosed = isShouldBeClosed)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // initUi reads this back under the same key.
        outState.putSerializable(Extras.STATE, state)
        super.onSaveInstanceState(outState)
    }

    /**
     * This is the single path for a selection, whether from the user or from replaceItems: it
     * highlights the item, records its number in State, and pushes the season to the episodes
     * child.
     */
    fun onSeasonSelected(season: SeasonInfo) {
        requireView().findViewById<SectionSelectorView>(R.id.sectionSelector).setSelectedItem(season)
        state.selectedSeason = season.number
        episodesFragment?.update(season)
    }

    /**
     * The "initParam" key matches newInstance; the result is null when arguments are missing or
     * hold another type.
     */
    fun getInitParam(): FilmSeasonsParams? = arguments?.getSerializable("initParam") as? FilmSeasonsParams

    /**
     * Hands the presenter binder the injected instance instead of having it construct one.
     */
    @ProvidePresenter
    fun providePresenter(): SectionDetailsSeasonsPresenter = presenter

    override fun addItems(items: List<SeasonInfo>) {
        requireView().findViewById<SectionSelectorView>(R.id.sectionSelector).addItems(items)
    }

    override fun replaceItems(items: List<SeasonInfo>) {
        requireView().findViewById<SectionSelectorView>(R.id.sectionSelector).setItems(items)
        // Keep the previously selected season if it is still present, otherwise take the first one
        (state.selectedSeason?.let { selectedSeason -> items.firstOrNull { it.number == selectedSeason } }
            ?: items.firstOrNull())?.let { onSeasonSelected(it) }
    }

    override fun setTitle(title: String) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    override fun setEmptyState(state: ProcessingState) {
        requireView().findViewById<ProcessingLargeView>(R.id.processingView).state = state
        // App bar behaviour is enabled only when the processing view state is None; any other
        // processing state disables it.
        appBarBehaviourController?.setBehaviourEnabled(requireView().findViewById<ProcessingLargeView>(R.id.processingView).state == ProcessingState.None)
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        requireView().findViewById<View>(R.id.sectionSelector).show(isItemsShown, false)
    }

    override fun showSeasonsSelector(isShow: Boolean) {
        requireView().findViewById<View>(R.id.sectionSelector).show(isShow)
    }

    fun changeSectionSelectorVisible(visibility: Int) {
        // Uses the nullable view, so a call while no view exists does nothing.
        view?.findViewById<SectionSelectorView>(R.id.sectionSelector)?.visibility = visibility
    }

    /**
     * Open so that a subclass can supply its own episodes fragment; it is called only when the
     * container holds none.
     */
    open fun episodeDetailsFragment(): EpisodesDetailsFragment = EpisodesDetailsFragment.newInstance()

    /**
     * These view callbacks deliberately do nothing on this screen.
     */
    override fun enableScrollToEndListener(isEnabled: Boolean) {}

    override fun enableSwipeRefresh(isEnabled: Boolean) {}

    override fun setLoadMoreState(state: LoadingMoreState) {}

    override fun setRefreshing(isRefreshing: Boolean) {}

    override fun showGallerySection(isShow: Boolean) {}

    override fun showRefreshingError(error: ProcessingState.Error) {}

    /**
     * Serializable so it fits in the Bundle under Extras.STATE; a null selectedSeason means no
     * season has been chosen yet.
     */
    data class State(
        var selectedSeason: Int? = null
    ) : Serializable


    companion object {

        /**
         * Params are stored under "initParam", where getInitParam and inject read them.
         */
        fun newInstance(initParam: FilmSeasonsParams): SeasonsDetailsFragment = SeasonsDetailsFragment().args {
            putSerializable("initParam", initParam)
        }

        object Extras {
            const val STATE = "state"
        }
    }

}
