/*
 * Film detail screen that acts as the MVP view for FilmDetailPresenter. Clicks wired in initUx go
 * to the presenter, and the presenter answers through the FilmDetailView methods to fill in the
 * film info, ratings, download, favourite, like and share controls. initUi creates or reuses the
 * trailers, exclusives and seasons child fragments. A season picked in the seasons child reloads
 * the other two and is then passed on to the presenter. The rating panel shows only when the user
 * has expanded it and the presenter has enabled it. Those two flags, plus the description's
 * expanded state, survive recreation through the serialized State.
 */
package gpm.tnt_premier.featureFilmDetail.main.ui

import android.graphics.PorterDuff
import android.os.Bundle

import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.replaceFragment
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.uikit.setBackgroundTint
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectListener
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.main.models.ButtonState
import gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailPresenter
import gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailView
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionSeasonsParams
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionVideosParams
import gpm.tnt_premier.featureFilmDetail.sections.ui.SectionVideosFragment
import gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionSeasonsFragment
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.tnt_premier.featurelikes.ui.LikesActionButtonWrapper
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.FreemiumViewData

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_film_detail.*

import toothpick.config.Module

open class FilmDetailFragment :
    BaseFragment(),
    FilmDetailView,
    SectionSeasonsFragment.SeasonSelectionListener,
    InfoBottomDialogFragment.InteractListener,
    QualitySelectListener {

    /**
     * The three child fragments stay null until initUi creates or finds them, so every use goes
     * through a safe call.
     */
    private var trailersFragment: SectionVideosFragment? = null
    private var exclusivesFragment: SectionVideosFragment? = null
    private var seasonsFragment: SectionSeasonsFragment? = null
    /**
     * setEmptyState turns this controller's behaviour on only while content is shown.
     */
    private var toolbarBehaviourController: AppBarBehaviourController? = null
    /**
     * initUi binds this wrapper to the abLike view, and setLikesModel then updates it.
     */
    private val abLikeWrapper = LikesActionButtonWrapper()

    /**
     * The instance filled by dependency injection is the one handed to the MVP library through
     * providePresenter.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: FilmDetailPresenter

    /**
     * The presenter sets this flag through showUserRating, showUserRatingAuth and hideUserRating.
     * While it is false, the panel stays hidden whatever the user chose.
     */
    private var isRatingChangeExpandEnabled = false
    /**
     * Holds the user's choice even while the panel is disabled, so enabling the panel again
     * restores that choice.
     */
    private var isRatingChangeExpanded = false
    private var ratingChangeExpandTransition: Transition? = null

    /**
     * newInstance assigns this delegated property, and inject binds it into the dependency module,
     * so it must be set before injection.
     */
    var initData by argumentDelegate<FilmInitData>()

    override val layout: Int
        get() = R.layout.fragment_film_detail

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        processingView.onActionClick = { action -> presenter.onErrorAction(action) }
        ivImage.setOnClickListener { presenter.onImageClick() }
        abFavorite.setOnClick { presenter.onFavoriteClick() }
        abDownload.setOnClick { presenter.onDownloadClick() }
        btnWatch.setOnClickListener { presenter.onWatchClick() }
        abNotification.setOnClickListener { presenter.onNotificationClick() }
        abLike.setOnClick(presenter::onLikeClick)
        ratingChangeView.run {
            setOnRatingChange { presenter.onRatingChange(it) }
            setOnAuthSelect { presenter.onRatingAuthClick() }
            // Rating input stays disabled until showUserRating enables it.
            setRatingEnabled(false)
        }
        // toggles the user rating panel
        toggleRatingChange.setOnClickListener { setRatingChangeExpanded(isRatingChangeExpanded.not()) }
        // The transition is built before the first setRatingChangeExpanded call, so every panel
        // toggle uses the configured duration.
        ratingChangeExpandTransition =
            AutoTransition().apply { duration = resources.getInteger(R.integer.anim_dur_film_details_rating_panel).toLong() }
        // Applies the initial collapsed state. Both flags start false, so the panel starts hidden.
        setRatingChangeExpanded(isRatingChangeExpanded)
        // Only expanding is reported to the presenter; collapsing is not.
        tvDescription.addOnExpandListener(object : at.blogc.android.views.ExpandableTextView.SimpleOnExpandListener() {
            override fun onExpand(view: at.blogc.android.views.ExpandableTextView) = presenter.onDescriptionExpand()
        })
        abShare.setOnClickListener { presenter.onShareClick() }
    }

    /**
     * Метод для авторизации с гостя.
     *
     * startFun - метод, который содержит все действия, которые необахдимо выполнить.
     */
    open fun onAuthorizationClicked(startFun: (() -> Unit)? = null) {
    }

    /**
     * Restores the saved State only when the bundle holds one. Setting the expanded flag here
     * still shows nothing until the presenter enables the panel.
     */
    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        (savedInstanceState?.getSerializable(ARG_STATE) as? State)?.let {
            tvDescription.isExpanded = it.descriptionExpanded
            setRatingChangeExpanded(it.userRatingExpanded)
        }
        toolbarBehaviourController = AppBarBehaviourController(toolbar)
        // After recreation the child manager may already hold the section fragment. Reusing it
        // avoids adding a second copy to the container.
        trailersFragment = when (val fragment = childFragmentManager.findFragmentById(R.id.containerTrailers)) {
            is SectionVideosFragment -> fragment
            else -> {
                val newFragment =
                    SectionVideosFragment.newInstance(SectionVideosParams(SectionVideosParams.Type.TRAILERS))
                replaceFragment(R.id.containerTrailers, newFragment)
                newFragment
            }
        }
        exclusivesFragment = when (val fragment = childFragmentManager.findFragmentById(R.id.containerExclusives)) {
            is SectionVideosFragment -> fragment
            else -> {
                val newFragment =
                    SectionVideosFragment.newInstance(SectionVideosParams(SectionVideosParams.Type.EXCLUSIVES))
                replaceFragment(R.id.containerExclusives, newFragment)
                newFragment
            }
        }
        seasonsFragment = when (val fragment = childFragmentManager.findFragmentById(R.id.containerSeasons)) {
            is SectionSeasonsFragment -> fragment
            else -> {
                // A selected season that is not numeric, or is absent, becomes null.
                val selectedSeason = initData.selectedSeason?.toIntOrNull()
                val newFragment = SectionSeasonsFragment.newInstance(SectionSeasonsParams(selectedSeason))
                replaceFragment(R.id.containerSeasons, newFragment)
                newFragment
            }
        }
        abLikeWrapper.actionButton = abLike
    }

    /**
     * Delegates to the base injection, but the module passed on binds FilmInitData to this
     * fragment's initData so the presenter graph can receive it.
     */
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(
            target,
            scopesName,
            { module ->
                module.bind(FilmInitData::class.java).toInstance(initData)
            },
            isShouldBeClosed
        )
    }

    /**
     * For LOADING, the button is hidden without animation before the progress bar shows, so the
     * two never appear together.
     */
    override fun setWatchButtonState(state: ButtonState) {
        when (state) {
            ButtonState.VISIBLE -> {
                pbWatch.show(false)
                btnWatch.show(true)
            }
            ButtonState.HIDDEN -> {
                pbWatch.show(false)
                btnWatch.show(false)
            }
            ButtonState.LOADING -> {
                btnWatch.show(show = false, animated = false)
                pbWatch.show(true)
            }
        }
    }

    /**
     * Returns the injected instance so the MVP library uses it instead of building its own.
     * Injection must therefore happen first.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * The presenter is released before the base class tears down the view.
     */
    override fun onDestroyView() {
        presenter.release()
        super.onDestroyView()
    }

    override fun setEmptyState(state: ProcessingState) {
        processingView.state = state
        // Content, and the toolbar's scroll behaviour, are active only when the processing state
        // is None. Any loading or error state hides the details.
        val isContentVisible = processingView.state == ProcessingState.None
        toolbarBehaviourController?.behaviourEnabled = isContentVisible
        detailsView.show(isContentVisible)
    }

    override fun showFilmInfo(info: FilmInfo, showSeasons: Boolean) {
        tvTitle.text = info.title
        // A null image URL is passed on as an empty string.
        ivImage.load(info.imageUrl ?: "")
        tvYearCountry.setTextOrHide(info.yearCountry)
        tvGenres.setTextOrHide(info.genres)
        tvDescription.setTextOrHide(info.description)
        ageRestrictionView.setAge(info.ageRestriction)
        ageRestrictionView.show(info.ageRestriction != null)

        trailersFragment?.update(info)
        exclusivesFragment?.update(info)
        // With seasons, trailers and exclusives load later through onSeasonSelected. Without
        // seasons, they load right away with a null season.
        if (showSeasons) {
            containerSeasons.show(true)
            seasonsFragment?.update(info)
        } else {
            containerSeasons.show(false)
            trailersFragment?.load(null)
            exclusivesFragment?.load(null)
        }
    }

    /**
     * Saves state only while the view exists. If tvDescription is null, no State is written and
     * initUi restores nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            val isDescriptionExpanded = tvDescription?.isExpanded
            isDescriptionExpanded?.let { isExpanded ->
                val state = State(
                    descriptionExpanded = isExpanded,
                    userRatingExpanded = isRatingChangeExpanded
                )
                outState.putSerializable(ARG_STATE, state)
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Enables the panel, switches it from the sign-in prompt to the rating input, and shows a null
     * rating as 0.
     */
    override fun showUserRating(rating: Float?) {
        setRatingChangeExpandEnabled(true)
        ratingChangeView.run {
            setAuthShown(false)
            setRating(rating ?: .0f)
            setRatingEnabled(true)
        }
    }

    /**
     * Enables the panel but shows only the sign-in prompt, leaving the rating input as it was.
     */
    override fun showUserRatingAuth() {
        setRatingChangeExpandEnabled(true)
        ratingChangeView.setAuthShown(true)
    }

    /**
     * Rating input is disabled while a rating request is in progress and enabled again when it
     * ends.
     */
    override fun setUserRatingLoading(isLoading: Boolean) {
        ratingChangeView.run {
            setLoading(isLoading)
            setRatingEnabled(isLoading.not())
        }
    }

    /**
     * Hides the panel but keeps isRatingChangeExpanded, so the user's choice returns when the
     * panel is enabled again.
     */
    override fun hideUserRating() {
        setRatingChangeExpandEnabled(false)
    }

    override fun hideUserRatingSelector() {
        // Collapses the selector and records the collapsed state, whatever the current state is.
        setRatingChangeExpanded(false)
    }

    /**
     * The safe calls skip the update when the views are gone.
     */
    override fun setDownloadState(state: DownloadStateModel) {
        vDownloadState?.setState(state)
        abDownload?.setTitle(state.actionText)
        abDownload?.setTitleColor(state.actionTextColor)
    }

    override fun changeLoading(isLoading: Boolean) {
        abDownload.setState(if (isLoading) ActionButtonState.Progress else ActionButtonState.Default)
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * Hands off to onAuthorizationClicked, which is empty here, so nothing happens unless a
     * subclass overrides it.
     */
    override fun startAuth(startFun: (() -> Unit)?) {
        onAuthorizationClicked(startFun)
    }

    override fun startPlayTrailer() {
        // Selects the first trailer item.
        trailersFragment?.selectItemAt(0)
    }

    /**
     * The children reload for the new season before the presenter hears of it.
     */
    override fun onSeasonSelected(seasonInfo: SeasonInfo) {
        trailersFragment?.load(seasonInfo)
        exclusivesFragment?.load(seasonInfo)
        presenter.onSeasonSelected(seasonInfo)
    }

    override fun showRating(rating: Float) {
        ratingBarAverage.run {
            show(true)
            // The rating is scaled by the star count. For example, 0.8 with 5 stars fills 4.0
            // stars.
            setRating(numStars * rating)
            setClickable(true)
        }
    }

    /**
     * The bar stays visible with zero stars and stops accepting clicks; only showRating changes
     * its visibility.
     */
    override fun hideRating() {
        ratingBarAverage.run {
            setRating(.0f)
            setClickable(false)
        }
    }

    override fun setFavorite(isFavorite: Boolean) {
        vFavoriteToggle.setFavorite(isFavorite)
    }

    /**
     * While the favourite request runs, the favourite action button is disabled.
     */
    override fun setIsFavoriteLoading(isLoading: Boolean) {
        vFavoriteToggle.setLoading(isLoading)
        abFavorite.setActionEnabled(isLoading.not())
    }

    override fun showFavorite(isShow: Boolean) {
        abFavorite.show(isShow)
    }

    override fun showDownload() {
        abDownload.show(true)
    }

    override fun hideDownload() {
        abDownload.show(false)
    }

    /**
     * A null value hides the label; otherwise its text, text colour and background tint are set.
     */
    override fun setFreemium(freemium: FreemiumViewData?) {
        vFreemiumLabel.show(freemium != null)
        if (freemium != null) {
            vFreemiumLabel.text = freemium.label
            vFreemiumLabel.setTextColor(freemium.labelTextColor)
            vFreemiumLabel.setBackgroundTint(
                freemium.backgroundColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * The play icon and poster clicks are turned on or off together.
     */
    override fun setIsImageClickable(isPosterClickable: Boolean) {
        vPlayIcon.show(isPosterClickable)
        ivImage.isClickable = isPosterClickable
    }

    override fun goToSeriesDetails() {
        seasonsFragment?.goToDetails()
    }

    override fun onQualitySelected() {
        presenter.onQualitySelected()
    }

    /**
     * Quality fetch errors are ignored here.
     */
    override fun onQualityFetchError() {
        /*no op*/
    }

    /**
     * A null model hides the share button; otherwise its title and icon come from the model.
     */
    override fun setShareModel(model: ShareModel?) {
        if (model == null) {
            abShare.show(false)
        } else {
            abShare.setTitle(model.text)
            abShare.setIconRes(model.iconRes)
            abShare.show(true)
        }
    }

    /**
     * Only the dialog tag reaches the presenter; transitData is dropped. The negative handler
     * below does the same.
     */
    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveInfoDialog(tag)
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeInfoDialog(tag)
    }

    override fun setNotifyActionState(state: ActionButtonState) {
        abNotification.setState(state)
    }

    override fun setLikesModel(model: LikesModel) {
        abLikeWrapper.update(model)
    }

    override fun setLikesVisible(isVisible: Boolean) {
        abLike.show(isVisible)
    }

    /**
     * Always records the value, even while the panel is disabled. For example, true while disabled
     * sets the flag and keeps the panel hidden until setRatingChangeExpandEnabled(true) shows it.
     */
    fun setRatingChangeExpanded(value: Boolean) {
        isRatingChangeExpanded = value
        TransitionManager.beginDelayedTransition(
            constraintLayout,
            ratingChangeExpandTransition
        )
        ratingChangeView.show(value && isRatingChangeExpandEnabled)
    }

    /**
     * Does nothing if the value is unchanged. Enabling replays the stored choice with the
     * transition; disabling hides the panel at once, without animation, and keeps the stored
     * choice.
     */
    fun setRatingChangeExpandEnabled(value: Boolean) {
        if (isRatingChangeExpandEnabled != value) {
            isRatingChangeExpandEnabled = value
            if (value) {
                setRatingChangeExpanded(isRatingChangeExpanded)
            } else ratingChangeView.show(value)
        }
    }

    /**
     * Written to the bundle under ARG_STATE in onSaveInstanceState and read back in initUi.
     */
    data class State(
        // expanded show mode for description
        val descriptionExpanded: Boolean,
        // is rating change panel expanded
        val userRatingExpanded: Boolean
    ) : Serializable

    companion object {

        /**
         * The bundle key for State.
         */
        private const val ARG_STATE = "state"

        /**
         * Stores initData on the fragment before it is used, so the value is in place when
         * injection binds it.
         */
        fun newInstance(initData: FilmInitData) = FilmDetailFragment().apply {
            this.initData = initData
        }
    }
}
