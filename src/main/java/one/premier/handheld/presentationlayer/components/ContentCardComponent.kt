/*
 * Binds the content card screen of a film or series to ContentCardStateMobile and to a set of view
 * models. handle reacts to the film entity's load state. Success fills the header, buttons,
 * ratings, filter chips, data grid, plot, persons, download, seasons and series; Pending shows a
 * spinner; Fail goes to handleFailure. initialize starts the sub-components and registers
 * lifecycle-bound collectors for price, sharing, bookmarks, the rating result and the app bar
 * offset. Views are looked up lazily from the fragment's view, and the tablet more-info popup
 * opens two store collectors that resetState cancels.
 */
package one.premier.handheld.presentationlayer.components

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.TntPremierApplication
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.profile.mobile.notification.NotificationContentElementClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.notification.NotificationOffContentElementClickEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.businesslayer.objects.isAdded
import gpm.tnt_premier.features.video.presentationlayer.adapters.PersonAdapter
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.ContentCardBookmarkViewModel
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmVideoToFilmVideoUiModelConverter
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.createVideoData
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.isTrailerButtonVisible
import gpm.tnt_premier.features.video.presentationlayer.uimodels.sendTrailerClickEvent
import gpm.tnt_premier.handheld.businesslayer.objects.FilmDataItem
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.adapters.FilmDataAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.TabletMoreInfoPopupDialogWrapper
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.handlers.ShareHelper
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.widgets.FiltersView
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.countriesForCatalog
import gpm.tnt_premier.objects.genresTransliteratedName
import gpm.tnt_premier.objects.years
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.domain.entity.details.movie.RoleType
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.isEmpty
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder
import gpm.tnt_premier.uikit.presentationlayer.widgets.AttentionStubLayout
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutGallery
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView

import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcButtonType
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadButtonBind
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.DownloadButtonHandler
import one.premier.features.downloads.ui_handheld.content_card.presentation.viewmodels.ContentCardDownloadViewModel
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.pages.data.PageError
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.data.content.toMediaContentSource
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener
import one.premier.features.player.model.base.HeaderPlayerViewModel
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.features.userreactions.utils.getUserRatingItem
import one.premier.handheld.presentationlayer.activities.userrating.UserRateActivityCompose
import one.premier.handheld.presentationlayer.compose.pages.BasePageNotFoundPage
import one.premier.handheld.presentationlayer.compose.pages.showTechnicalBreak
import one.premier.handheld.presentationlayer.dialogs.ContentCardEnableNotificationDialog
import one.premier.handheld.util.isSystemNotificationEnabled
import one.premier.uikit.getRatingColorStateList
import one.premier.userreactions.datalayer.objects.UserReactionItems
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile
import one.premier.video.presentationlayer.contentcard.component.IContentComponent
import one.premier.video.presentationlayer.contentcard.mobile.ContentCardControllerMobile
import one.premier.video.presentationlayer.viewscomponents.IPlayButtonControllerMobile
import one.premier.video.presentationlayer.viewscomponents.PlayButtonComponentMobile

import org.koin.java.KoinJavaComponent
import valvovia.ViewLookup

/**
 * Tags handed to the bookmark binder's updateState together with each button state.
 */
const val BOOKMARK_ICON_TAG = "bookmark_icon_tag"
const val BOOKMARK_TITLE_TAG = "bookmark_title_tag"
/**
 * Key under which bindNotificationButtons keeps the subscribe button's current bell icon resource
 * as a view tag.
 */
const val SUBSCRIBE_RELEASE_ICON_TAG = 987654321

internal class ContentCardComponent(
    private val initData: FilmInitData?,
    internal val fragment: Fragment,
    internal val contentViewModel: ContentViewModelFlux,
    internal val feedbackViewModel: FeedbackViewModel,
    private val userReactionsViewModel: UserReactionsViewModel,
    private val contentNotificationViewModel: ContentNotificationViewModel,
    val bookmarkViewModel: ContentCardBookmarkViewModel,
    override val controller: ContentCardControllerMobile,
    private val onboardingDialogViewModel: OnboardingDialogViewModel,
    currentState: ContentCardStateMobile?,
    internal val navigator: AbstractNavigator?,
    private val errorHandler: IErrorHandler,
    private val contentCardDownloadViewModel: ContentCardDownloadViewModel,
    private val headerPlayerViewModel: HeaderPlayerViewModel,
    private val headerPlayerUiEventsListener: HeaderPlayerUiEventsListener
) : IContentComponent, IImpressionHelper {
    /**
     * The impression members of this class forward to this helper, and personsImpressionDelegate
     * reads its loaded-images flow as well.
     */
    private val impressionHelper = ImpressionHelper()

    /**
     * Resolved from Koin on first use and shared by the person adapter and the labels handler.
     */
    private val imageLoader: ImageLoaderFeature by KoinJavaComponent.getKoin().inject()
    /**
     * This and the other lazy views are looked up in the fragment's view on first read and then
     * cached. requireView throws if that first read comes before the view exists, and an instance
     * stays tied to the view it first read.
     */
    private val attentionStub: AttentionStubLayout by lazy {
        fragment.requireView().findViewById<AttentionStubLayout>(gpm.tnt_premier.R.id.attention_stub)
    }
    private val scroller: NestedScrollView by lazy {
        fragment.requireView().findViewById<NestedScrollView>(gpm.tnt_premier.R.id.scroller)
    }
    private val appBar: AppBarLayout by lazy {
        fragment.requireView().findViewById<AppBarLayout>(gpm.tnt_premier.R.id.app_bar)
    }
    private val toolbarLayout: CollapsingToolbarLayout by lazy {
        fragment.requireView().findViewById<CollapsingToolbarLayout>(gpm.tnt_premier.R.id.collapsing_toolbar)
    }
    private val processingView: ProcessingView by lazy {
        fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.processing_view) as ProcessingView
    }
    private val composeView: ComposeView by lazy {
        fragment.requireView().findViewById<ComposeView>(gpm.tnt_premier.R.id.composeView)
    }
    private val titleText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.tvTitle)
    }
    private val trailerButton: TopIconButtonBinder by lazy {
        TopIconButtonBinder(fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.trailer))
    }
    private val moreActionsButton: TopIconButtonBinder by lazy {
        TopIconButtonBinder(fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.moreActionsContainer))
    }
    private val share: View by lazy {
        fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.share)
    }
    private val priceText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.price_text)
    }
    private val filtersView: FiltersView by lazy {
        fragment.requireView().findViewById<FiltersView>(gpm.tnt_premier.R.id.filters)
    }
    private val ratingLayout: View by lazy {
        fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.rating_layout)
    }
    private val premierRating: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.premier_rating_tv)
    }
    private val premierRatingTitle: View by lazy {
        fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.premier_rating_title)
    }
    private val ratingKinopoiskText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.rating_kinopoisk_tv)
    }
    private val ratingImdbText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.rating_imdb_tv)
    }
    private val typeText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.tvDetailsTitle)
    }
    private val filmDataList: RecyclerView by lazy {
        fragment.requireView().findViewById<RecyclerView>(gpm.tnt_premier.R.id.recyclerFIlmData)
    }
    private val contentDataLayout: View by lazy {
        fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.content_data)
    }
    val descriptionText: ExpandableTextView by lazy {
        fragment.requireView().findViewById<ExpandableTextView>(gpm.tnt_premier.R.id.tvPlot)
    }
    internal val bookmarkButtonHandler: TopIconButtonBinder by lazy {
        TopIconButtonBinder(fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.bookmark))
    }

    /**
     * The bookmark button's last settled state; a pending bookmark state shows it again.
     */
    internal var lastBookmarkState: TopIconButtonBinder.States? = null
    private val notifyButton: TopIconButtonBinder by lazy {
        TopIconButtonBinder(fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.notification))
    }
    private val actorsText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.tvRoles)
    }
    private val directorsText: TextView by lazy {
        fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.tvDirector)
    }
    private val headerCompose: ComposeView by lazy {
        fragment.requireView().findViewById<ComposeView>(gpm.tnt_premier.R.id.player_holder)
    }
    private val subscribeReleaseBtn: MaterialButton by lazy {
        fragment.requireView().findViewById<MaterialButton>(gpm.tnt_premier.R.id.subscribeReleaseBtn)
    }
    private val headerButtonsContainer: ViewGroup by lazy {
        fragment.requireView().findViewById<ViewGroup>(gpm.tnt_premier.R.id.header_buttons_container)
    }
    val personsGallery: LayoutGallery by lazy {
        fragment.requireView().findViewById<LayoutGallery>(gpm.tnt_premier.R.id.persons_gallery)
    }
    private val personAdapter: PersonAdapter by lazy { PersonAdapter(imageLoader) }

    val personsImpressionDelegate = CardImpressionDelegate(object : ICardImpressionDelegate.IListener {
        override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> {
            return this@ContentCardComponent.itemsWithImageLoadedFlow
        }
    })

    /**
     * Unlike the lazy views, this calls requireView during construction, so the component can only
     * be built once the fragment has its view.
     */
    private val labelsHandler = ViewLabelsHandler(fragment.requireView(), imageLoader)
    val downloadButtonHandler: DownloadButtonHandler by lazy {
        DownloadButtonHandler(fragment.requireView().findViewById<View>(gpm.tnt_premier.R.id.download))
    }
    /**
     * Kept so the exact listener object can be removed again: handle swaps it on each success, and
     * onDestroyView removes it.
     */
    private var loadStateListener: (CombinedLoadStates) -> Unit = {}
    private val filmVideoConverter: FilmVideoToFilmVideoUiModelConverter by KoinJavaComponent.getKoin().inject()

    /**
     * A series card click opens its video: a watched video from the beginning, any other at its
     * saved position.
     */
    private val seriesItemListener: (VideoEntity, Int) -> Unit = { videoEntity, _ ->
        val positionMs = if (videoEntity.watched) {
            0L
        } else {
            // Saved seconds become milliseconds, so 125 seconds gives 125000 ms. Without a film UI
            // model, createVideoData is not reached and launchPlayer receives null, which it
            // ignores.
            videoEntity.positionSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        }
        val videoUiModel = filmVideoConverter.convert(videoEntity.filmVideo)
        launchPlayer(
            contentViewModel.filmEntityUiModel?.createVideoData(
                videoEntity.filmVideo.id,
                false,
                positionMs,
                videoUiModel.season,
                videoUiModel
            )
        )
    }
    /**
     * Built on first access, which initialize triggers; the seasons and series components share
     * the view model's seriesController.
     */
    val seasonsComponent: MobileSeasonsComponent by lazy {
        MobileSeasonsComponent(
            fragment,
            contentViewModel.seasonsController,
            gpm.tnt_premier.R.dimen.offset_content_details,
            contentViewModel.seriesController,
        )
    }
    val seriesComponent: MobileSeriesComponent by lazy {
        MobileSeriesComponent(
            fragment,
            contentViewModel.seriesController,
            R.dimen.card_offset_content_details,
            errorHandler,
            contentCardDownloadViewModel,
            contentViewModel,
        )
    }
    /**
     * Lazy, so playButtonListener, which is declared below, is already assigned when this is first
     * read; an eager initializer here would capture it as null.
     */
    private val playButtonComponent: PlayButtonComponentMobile by lazy {
        PlayButtonComponentMobile(
            fragment.requireView().findViewById<TextView>(gpm.tnt_premier.R.id.play),
            IPlayButtonControllerMobile.init(controller.store),
            playButtonListener,
        )
    }

    /**
     * The play button launches the video it resolves; subscription and authorization come from
     * the content view model.
     */
    private val playButtonListener = object : PlayButtonComponentMobile.IListener {
        // Read at call time, so the answers follow the view model's latest state.
        override fun hasStartSubscription(): Boolean = contentViewModel.mainContentState.hasStartSubscription

        override fun isAuthorized(): Boolean = contentViewModel.isAuthorized

        override fun onWatchClick(videoData: VideoData?) {
            launchPlayer(videoData)
        }
    }
    /**
     * Collectors of the user reactions and user rate stores, started by the more-info popup;
     * resetState cancels both.
     */
    private var pendingJob: Job? = null
    private var subscriptionJob: Job? = null
    /**
     * Backing field for currentState, seeded from the constructor argument.
     */
    private var cardState: ContentCardStateMobile? = currentState

    /**
     * Only one more-info popup exists at a time; opening another first dismisses this one.
     */
    private var tabletMoreInfoPopup: TabletMoreInfoPopupDialogWrapper? = null
    /**
     * Registered in initialize; until then it is null and the popup's rate screen launch is
     * skipped.
     */
    private var userRateLauncher: ActivityResultLauncher<Intent>? = null

    override var currentState: ContentCardStateMobile?
        get() = cardState
        set(value) {
            cardState = value
        }

    /**
     * Picture card group of the current film. It is stored on each success and sent to the rate
     * screen as its image URL argument.
     */
    private var cardGroup: String? = null
    /**
     * 0 means the toolbar's original scroll flags have not been captured yet; setAppBarVisible
     * saves them on its first call.
     */
    private var scrollFlags = 0
    private var topButtonState: TopIconButtonBinder.States? = null

    /**
     * Null when the fragment has no activity at construction or the application is not
     * TntPremierApplication; the header then treats picture-in-picture as not running.
     */
    private val pipActiveState: StateFlow<Boolean>? =
        (fragment.activity?.application as? TntPremierApplication)?.isPipActiveState

    override fun handle(oldState: ContentCardStateMobile?, newState: ContentCardStateMobile) {
        // isSuccess is taken before the branches, so the scroller's visibility afterwards follows
        // Success alone, even when the film entity is null.
        val filmEntityState = newState.mainContentState.filmEntityState
        val isSuccess = filmEntityState is Success

        when (filmEntityState) {
            is Success -> {
                // A Success with no film entity in the view model binds nothing; only the scroller
                // update and the base handling run.
                val filmEntity = contentViewModel.filmEntity
                if (filmEntity != null) {
                    // True when the previous state was already a success, meaning this is a
                    // repeated emission for the same card. It gates the bookmark load and the
                    // hiding of the attention stub.
                    val isOldStateSuccess = oldState?.mainContentState?.filmEntityState is Success
                    val filmEntityUiModel = contentViewModel.mapFilmEntityToFilmEntityUiModel(filmEntity)

                    // Both checks compare a Boolean? with false, so null never counts. A film with
                    // isFake null and isActive false is still bound as a normal card.
                    if (filmEntity.film.isFake == false && filmEntity.film.isActive == false) {
                        showPageNotFound()
                    } else {
                        // The notification status is loaded on every success, unlike the bookmark.
                        contentNotificationViewModel.load(filmEntity.film.id)
                        // The bookmark is checked once a card; after a sign-in the bookmark view
                        // model checks it again itself (recheckAuthorization).
                        if (!isOldStateSuccess) {
                            bookmarkViewModel.loadBookmark(filmEntity.film.id, filmEntity.film.type?.name)
                        }
                        // Reaction actions need a numeric id. An id such as "123" dispatches,
                        // while an id that doesn't parse as an Int skips both the reaction
                        // dispatch and the rate dispatch.
                        filmEntity.film.id?.toIntOrNull()?.let { filmId ->
                            userReactionsViewModel.userReactionsController.dispatch(
                                UserReactionsAction.ContentCardShowed(filmId)
                            )
                            // The rate action also needs init data; the parsed id, turned back
                            // into text, goes out as excludeFlowType.
                            initData?.let { init ->
                                val excludeFlowType = filmId.toString()
                                userReactionsViewModel.userRateController.dispatch(
                                    UserRateAction.ContentCardShowed(init, excludeFlowType)
                                )
                            }
                        }
                        // Showing the app bar here restores scroll flags that an earlier failure
                        // may have cleared.
                        setAppBarVisible(true)

                        run {
                            // The card and its series list start impression tracking under the
                            // same screen name, with the analytics' current screen as the previous
                            // one.
                            val trackingName = ContentDetailsFragment.buildTrackingScreenName(filmEntity)
                            startImpressionTracking(trackingName, Analytics.screenSource?.currentScreenName)
                            seriesComponent.startImpressionTracking(trackingName, Analytics.screenSource?.currentScreenName)
                        }

                        cardGroup = filmEntity.film.pictures?.cardGroup
                        val film = filmEntityUiModel.film

                        toolbarLayout.title = film.name
                        titleText.text = film.name
                        headerCompose.apply {
                            // setContent runs again on every success and replaces the header
                            // composition; this strategy disposes it when the view tree's
                            // lifecycle is destroyed.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            setContent {
                                // isPipRunning is passed as a lambda, so the header reads the
                                // picture-in-picture flag whenever it asks, not once at bind time.
                                HeaderComposeComponent(
                                    headerPlayerViewModel = headerPlayerViewModel,
                                    headerPlayerUiEventsListener = headerPlayerUiEventsListener,
                                    filmEntityUiModel = filmEntityUiModel,
                                    isVisible = contentViewModel.canWatchByAge,
                                    onClickFullScreen = {},
                                    isPipRunning = { pipActiveState?.value == true },
                                )
                            }
                        }
                        with(trailerButton) {
                            setOnClickListener {
                                // The click reads the trailer data from the view model at click
                                // time, not from this success.
                                playTrailer(filmEntityUiModel)
                            }
                            updateState(
                                TopIconButtonBinder.States.Success(
                                    R.drawable.ic_header_trailer,
                                    gpm.tnt_premier.R.string.caption_content_button_trailer
                                )
                            )
                            // Visibility is recomputed on each success from the UI model and the
                            // current authorization.
                            setVisibility(filmEntityUiModel.isTrailerButtonVisible(contentViewModel.isAuthorized))
                        }
                        with(moreActionsButton) {
                            setOnClickListener {
                                showTabletMoreInfoPopupDialog(film)
                            }
                            updateState(
                                TopIconButtonBinder.States.Success(
                                    R.drawable.ic_header_more_actions,
                                    gpm.tnt_premier.features.video.R.string.caption_content_button_more_actions
                                )
                            )
                            // Shown whenever UserReactionItems has entries, which does not depend
                            // on the film.
                            setVisibility(UserReactionItems.entries.isNotEmpty())
                        }
                        // Calls toggleNotifications with its defaults: not subscribed and no
                        // status check.
                        notifyButton.setOnClickListener { toggleNotifications() }
                        bindSubscribeButton(filmEntityUiModel, contentViewModel.isMainProfile)
                        // Visible only when isFake is exactly false; null or true hides the whole
                        // button row.
                        headerButtonsContainer.isVisible = filmEntityUiModel.film.isFake == false
                        val filmRating = filmEntity.film.rating
                        // Missing ratings become 0.0, which bindRating hides. For example, a card
                        // with only an IMDb rating of 7.1 shows just that value and keeps the
                        // layout visible.
                        val rating = filmRating?.rating ?: 0.0f
                        val ratingKinopoisk = filmRating?.ratingKinopoisk ?: 0.0f
                        val ratingImdb = filmRating?.ratingImdb ?: 0.0f

                        val hasPremierRating = bindRating(rating, premierRating)
                        val hasKinopoiskRating = bindRating(ratingKinopoisk, ratingKinopoiskText)
                        val hasImdbRating = bindRating(ratingImdb, ratingImdbText)
                        ratingLayout.isVisible = hasPremierRating || hasKinopoiskRating || hasImdbRating
                        premierRatingTitle.isVisible = hasPremierRating

                        // The badge tint follows the Premier rating even when that rating is 0.0
                        // and hidden.
                        val ratingColorStateList = fragment.requireContext().getRatingColorStateList(rating)
                        premierRating.backgroundTintList = ratingColorStateList

                        // The year, a genre or a country opens the catalog results of the film's
                        // type with it; a genre chip without a genre takes the film's genres.
                        filtersView.setFilters(
                            filmEntity.film,
                            { film -> (fragment as? ContentDetailsFragment)?.toCatalog(CatalogResultsFragmentCompose.Arguments(film.type?.name ?: "", year = film.years())) },
                            { film, genre ->
                                val genres = genre?.let { setOf(it.transliteratedName ?: "") } ?: film.genresTransliteratedName()
                                (fragment as? ContentDetailsFragment)?.toCatalog(CatalogResultsFragmentCompose.Arguments(film.type?.name ?: "", genres))
                            },
                            { film -> (fragment as? ContentDetailsFragment)?.toCatalog(CatalogResultsFragmentCompose.Arguments(film.type?.name ?: "", countries = film.countriesForCatalog())) }
                        )

                        // Matched against the raw type name; any other type, or a null one, gets
                        // the generic details title.
                        typeText.text = when (filmEntity.film.type?.name) {
                            "series" -> fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_info_serial_title)
                            "show" -> fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_info_show_title)
                            "movie" -> fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_info_film_title)
                            "concert" -> fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_info_concert_title)
                            else -> fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_info_title)
                        }
                        // film data
                        filmDataList.apply {
                            // Rows are added in a fixed order (year, duration, age, genre,
                            // country), each one only when its value is non-empty.
                            val filmData = filmEntity.film
                            val dataList = ArrayList<FilmDataItem>()

                            var year = filmData.year
                            val yearEnd = filmData.yearEnd

                            // The end year only widens an existing start year. "2015" with "2018"
                            // goes through the years pattern, while an end year with no start year
                            // adds no row.
                            if (!year.isNullOrEmpty()) {
                                if (!yearEnd.isNullOrEmpty()) {
                                    year = fragment.getString(
                                        gpm.tnt_premier.features.video.R.string.film_details_years_pattern,
                                        year,
                                        yearEnd
                                    )
                                }
                                dataList += FilmDataItem(
                                    fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_years_title),
                                    year
                                )
                            }
                            val duration = formatSeasonsOrDuration(filmEntity)
                            if (!duration.isNullOrEmpty()) {
                                dataList += FilmDataItem(
                                    fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_duration_title),
                                    duration
                                )
                            }
                            if (!filmData.ageRestrictionText.isNullOrEmpty()) {
                                dataList += FilmDataItem(
                                    fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_age_rating_title),
                                    filmData.ageRestrictionText!!
                                )
                            }
                            if (!filmData.genres.isNullOrEmpty()) {
                                // Names are joined with Kotlin's default ", " separator; a null
                                // name leaves an empty slot.
                                dataList += FilmDataItem(
                                    fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_genre_title),
                                    filmData.genres!!.joinToString { it.name.orEmpty() }
                                )
                            }
                            if (!filmData.countries.isNullOrEmpty()) {
                                dataList += FilmDataItem(
                                    fragment.getString(gpm.tnt_premier.features.video.R.string.film_details_country_title),
                                    filmData.countries!!.joinToString { it.name.orEmpty() }
                                )
                            }
                            if (dataList.isNotEmpty()) {
                                // The span count is capped at the number of rows. With a resource
                                // value of 3 and only two rows, two spans are used, so no empty
                                // span is laid out.
                                var spanCount = resources.getInteger(gpm.tnt_premier.R.integer.film_data_row_in_column)
                                if (dataList.size < spanCount) {
                                    spanCount = dataList.size
                                }
                                // A fresh adapter and layout manager are set on each success that
                                // has rows.
                                adapter = FilmDataAdapter().apply { submitList(dataList) }
                                setHasFixedSize(true)
                                // The count check keeps repeated successes from adding another
                                // decoration and stacking the offsets.
                                if (fragment.requireContext().isTablet() && itemDecorationCount == 0) {
                                    addItemDecoration(
                                        FilmDataAdapter.ColumnItemDecoration(
                                            resources.getDimensionPixelOffset(gpm.tnt_premier.R.dimen.film_data_offset)
                                        )
                                    )
                                }
                                // The grid sits inside the NestedScrollView, so its own nested
                                // scrolling is turned off.
                                isNestedScrollingEnabled = false
                                layoutManager =
                                    FilmDataGridLayoutManager(fragment.requireContext(), spanCount, GridLayoutManager.HORIZONTAL, false)
                            }
                        }
                        // True only when every listed field is empty and no seasons or duration
                        // text can be formed.
                        val shouldHideContentDataLayout = filmEntity.film.run {
                            (description.isNullOrEmpty()
                                    && yearEnd.isNullOrEmpty()
                                    && yearStart.isNullOrEmpty()
                                    && genres.isNullOrEmpty()
                                    && countries.isNullOrEmpty()
                                    && ageRestrictionText.isNullOrEmpty()
                                    && formatSeasonsOrDuration(filmEntity).isNullOrEmpty())
                        }
                        val description = filmEntity.film.description
                        when {
                            // With content present and a real film, only the plot title and plot
                            // text are toggled; contentDataLayout's own visibility is not set in
                            // this branch.
                            !shouldHideContentDataLayout ->
                                if (filmEntity.film.isFake != true) {
                                    with(fragment.requireView()) {
                                        findViewById<View>(gpm.tnt_premier.R.id.tvPlotTitle)
                                            ?.apply { isVisible = description.isNullOrEmpty().not() }
                                        // tvPlot is the same view as descriptionText.
                                        findViewById<TextView>(gpm.tnt_premier.R.id.tvPlot).apply {
                                            text = description
                                            isVisible = description.isNullOrEmpty().not()
                                        }
                                    }
                                } else {
                                    contentDataLayout.isVisible = false
                                }

                            else -> contentDataLayout.isVisible = false
                        }
                        // Labels from an earlier success are cleared before the new ones are
                        // bound.
                        labelsHandler.clearLabels(true)
                        labelsHandler.bindLabels(filmEntity.film.labels)
                        descriptionText.setOnClickListener {
                            descriptionText.toggle(true)
                        }
                        // Shown whenever a persons result exists; the load state listener below
                        // hides the gallery again if loading ends with no items.
                        personsGallery.apply {
                            showData()
                            isVisible = filmEntity.personsResultItem != null
                        }

                        actorsText.apply {
                            // formatPersonRoles returns null when no person matches the role type.
                            text = formatPersonRoles(
                                gpm.tnt_premier.features.video.R.string.film_details_main_roles,
                                filmEntity,
                                RoleType.ACTOR
                            )
                            isVisible = !isEmpty
                        }
                        directorsText.apply {
                            text = formatPersonRoles(
                                gpm.tnt_premier.features.video.R.string.film_details_directors,
                                filmEntity,
                                RoleType.DIRECTOR
                            )
                            isVisible = !isEmpty
                        }

                        // The download button targets the film's episode-type video; the view
                        // model decides visibility from the film and that video.
                        val episodeVideo = filmEntity.findFilmVideo(FilmVideo.Type.EPISODE)
                        val videoId = episodeVideo?.id

                        val shouldShowDownloadButton = contentCardDownloadViewModel.isMovieDownloadButtonVisible(
                            filmEntity.film,
                            episodeVideo
                        )

                        // The click handler and the state binding need a video id, while the
                        // visibility set below follows the view model's answer alone.
                        if (shouldShowDownloadButton && videoId != null) {
                            downloadButtonHandler.setOnClickListener {
                                contentCardDownloadViewModel.onDownloadButtonClicked(videoId)
                            }
                            contentCardDownloadViewModel.bindVideo(
                                CcDownloadButtonBind(
                                    CcButtonType.MOVIE,
                                    videoId,
                                    filmEntity.film,
                                    episodeVideo,
                                    { state -> downloadButtonHandler.updateState(state) },
                                )
                            )
                        }
                        downloadButtonHandler.setVisibility(shouldShowDownloadButton)

                        // Each success starts the notification controls from the not-subscribed
                        // caption and bell icon.
                        bindNotificationButtons(false)

                        // The previous listener is removed before the new one is added, so
                        // repeated successes don't pile up listeners. The new listener captures
                        // this success's film entity.
                        personAdapter.removeLoadStateListener(loadStateListener)
                        loadStateListener = { loadStates ->
                            if (loadStates.refresh is LoadState.NotLoading) {
                                // After a refresh settles, the gallery stays visible only if a
                                // persons result exists and the adapter holds at least one item.
                                personsGallery.isVisible =
                                    filmEntity.personsResultItem != null && personAdapter.itemCount > 0
                            }
                        }
                        personAdapter.addLoadStateListener(loadStateListener)

                        val hasBonuses = filmEntityUiModel.hasBonuses
                        val isMovie = filmEntityUiModel.isMovie
                        val hasSeasonData = filmEntityUiModel.hasSeasons

                        // Seasons and series are hidden for a fake film, a movie without bonuses,
                        // or content that is neither a movie nor has seasons. For example, a movie
                        // with bonuses keeps them, and a series with no season data loses them.
                        if ((isMovie || hasSeasonData).not()
                            || (isMovie && !hasBonuses)
                            || filmEntity.film.isFake == true
                        ) {
                            seasonsComponent.hide()
                            seriesComponent.hide()
                        }

                        if (contentViewModel.canWatchByAge) {
                            // The attention stub is hidden only on the card's first success.
                            if (isOldStateSuccess.not()) {
                                attentionStub.hide()
                            }
                            // Each loaded persons page is submitted under the view lifecycle.
                            contentViewModel.persons().observe(fragment.viewLifecycleOwner) {
                                personAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, it)
                            }
                        } else {
                            // When the age check fails, the content unavailable dialog opens
                            // instead, with a fixed tag passed to showSingleDialog.
                            ContentUnavailableDialog.newInstance()
                                .showSingleDialog(fragment.childFragmentManager, "ContentUnavailableDialog")
                        }

                        processingView.hide()
                        onboardingDialogViewModel.showPendingTooltips()
                    }
                }
            }

            is Pending -> {
                // While loading, the app bar stays but the titles are cleared and the scroller is
                // hidden; the error handler's callback pops the back stack.
                setAppBarVisible(true)
                toolbarLayout.title = null
                titleText.text = null
                processingView.apply {
                    scroller.isVisible = false
                    pending()
                    setErrorHandlerWithCallback(errorHandler) { fragment.parentFragmentManager.popBackStack() }
                }
            }

            is Fail -> handleFailure(filmEntityState.error)
        }

        scroller.isVisible = isSuccess
        super.handle(oldState, newState)
    }

    /**
     * A PageError shows the not-found page, and a graceful-degradation error shows the technical
     * break with a retry. Anything else, null included, hides the app bar and shows the error
     * message.
     */
    fun handleFailure(error: Throwable?) {
        when {
            error is PageError -> showPageNotFound()

            // Comparing with true turns a null error into false, so a null error falls to the last
            // branch.
            error?.isGracefulDegradationCandidate() == true -> {
                processingView.hide()
                composeView.showTechnicalBreak {
                    controller.retry()
                }
            }

            else -> {
                setAppBarVisible(isVisible = false)
                processingView.message(error)
            }
        }
    }

    private fun setAppBarVisible(isVisible: Boolean) {
        val params: AppBarLayout.LayoutParams =
            toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // The first call saves the layout's original flags. Hiding then sets 0, so the toolbar no
        // longer collapses with scrolling, and showing puts the saved flags back.
        if (scrollFlags == 0) {
            scrollFlags = params.scrollFlags
        }
        appBar.isVisible = isVisible
        params.scrollFlags = if (isVisible) scrollFlags else 0
        // Assigning the params back makes the toolbar apply the changed flags.
        toolbarLayout.layoutParams = params
    }

    override fun initialize(lifecycleOwner: LifecycleOwner) {
        seasonsComponent.initialize(lifecycleOwner)
        seriesComponent.initialize(lifecycleOwner)
        // For the series list, the downloads link opens the downloads screen and a card click
        // plays its video.
        seriesComponent.setOnNavigateToDownloads(::openDownloads)
        seriesComponent.setOnItemClickListener(seriesItemListener)
        playButtonComponent.initialize(lifecycleOwner)
        personsGallery.apply {
            setAdapter(personAdapter)
            setTitle(gpm.tnt_premier.features.video.R.string.caption_content_roles)
            cardPaddingHoriz = R.dimen.card_offset_content_details
            tittlePaddingHoriz = gpm.tnt_premier.R.dimen.offset_content_details
        }
        // The price is collected only while the owner is at least STARTED; collection stops below
        // that state and restarts on the next start.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                contentViewModel.priceText.collect { setPriceText(it) }
            }
        }
        bookmarkButtonHandler.setOnClickListener { ViewLookup(this, 1).invoke() }
        // Each share message opens the system share sheet, or shows a toast when the message is
        // empty.
        fragment.collectState(contentViewModel.shareMessage) { message ->
            showShareDialog(message)
        }
        fragment.collectState(bookmarkViewModel.getBookmarkClickToastState()) { messageRes ->
            Snackbar.make(fragment.requireView(), messageRes, Snackbar.LENGTH_SHORT).show()
        }
        // Every bookmark loading state redraws the button; a failure also shows the error's
        // message in a toast.
        bookmarkViewModel.loadingState().observe(lifecycleOwner) { state ->
            bindBookmarkState(state)
            if (state is Fail) {
                Toast.makeText(fragment.requireContext(), state.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
        // On RESULT_OK the rate store is again told that the card is showing, with the raw film id
        // as excludeFlowType; other result codes are ignored.
        userRateLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val filmId = contentViewModel.filmEntity?.film?.id
                val init = initData
                if (init != null && filmId != null) {
                    userReactionsViewModel.userRateController.dispatch(UserRateAction.ContentCardShowed(init, filmId))
                }
            }
        }
        // The title text hides once the bar is fully collapsed. With a range of 300 px, an offset
        // of -300 hides it and -299 shows it.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            titleText.isInvisible = abs(offset) == appBarLayout.totalScrollRange
        })
        super.initialize(lifecycleOwner)
    }

    /**
     * Replaces the content with the not-found page, whose feedback goes to feedbackViewModel.send.
     */
    fun showPageNotFound() {
        processingView.hide()
        composeView.apply {
            isVisible = true
            setContent {
                BasePageNotFoundPage(feedbackViewModel::send)
            }
        }
    }

    /**
     * Detaches the load state listener and hands the gallery's recycler state to the adapter
     * before the view goes away.
     */
    fun onDestroyView() {
        personAdapter.removeLoadStateListener(loadStateListener)
        personAdapter.setState(personsGallery.recyclerState())
    }

    /**
     * Clears tracked impressions for the card and its series list together.
     */
    override fun clearTrackedItems() {
        impressionHelper.clearTrackedItems()
        seriesComponent.clearTrackedItems()
    }

    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
        get() = impressionHelper.itemsWithImageLoadedFlow

    override fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: CardImpressionData) {
        impressionHelper.onNewSectionItemImpression(gallerySectionInfo, sectionItem)
    }

    override fun startImpressionTracking(screen: String, prevScreen: String?) {
        impressionHelper.startImpressionTracking(screen, prevScreen)
    }

    /**
     * Cancels both popup collectors and dismisses the popup. It runs before a new popup opens and
     * when the auth dialog or the rate screen takes over.
     */
    private fun resetState() {
        subscriptionJob?.cancel()
        subscriptionJob = null
        pendingJob?.cancel()
        pendingJob = null

        tabletMoreInfoPopup?.dismissDialog()
        tabletMoreInfoPopup = null
    }

    private fun showTabletMoreInfoPopupDialog(film: FilmUiModel) {
        // Runs for each rate store state while the popup's collector is active.
        suspend fun renderUserRateStoreState(state: UserRateStore.State) {
            if (state.needAuth) {
                showAuthDialog("USER_RATE_TAG", SsoFlowName.TOGGLE_REACTION)
                resetState()
            }
            // The rate screen receives the current rating, the init data, cardGroup as its image
            // URL and the reactions store's tvUmaId. Without init data nothing launches, but the
            // popup still closes.
            if (state.isShowUseRateScreen) {
                val init = initData
                if (init != null) {
                    userRateLauncher?.launch(
                        UserRateActivityCompose.newInstance(
                            fragment.requireContext(),
                            userReactionsViewModel.userRateController.currentValue.currentRating,
                            init,
                            cardGroup,
                            userReactionsViewModel.userReactionsController.currentValue.tvUmaId
                        )
                    )
                }
                resetState()
            }
            // After resetState the popup reference is null, so this update only reaches a popup
            // that is still open.
            val item = state.currentRating?.getUserRatingItem()
            tabletMoreInfoPopup?.updateUserRateTextContainer(item)
        }

        suspend fun renderUserReactionsStoreState(state: UserReactionsStore.State) {
            if (state.needAuth) {
                // A pending WATCHED click asks for auth under the watched flow; any other item
                // uses the not-interested flow.
                showAuthDialog(
                    "REACTIONS_TAG",
                    if (state.clickedItemId == UserReactionItems.WATCHED.ordinal) SsoFlowName.TOGGLE_WATCHED
                    else SsoFlowName.TOGGLE_NOT_INTERESTING
                )
                resetState()
            }
            tabletMoreInfoPopup?.setUserReactionsBtnState(
                state.isWatched,
                state.isNotInterested,
                contentViewModel.filmEntity?.film?.id,
                contentViewModel.filmEntity?.film?.type?.name
            )
        }

        // Any earlier popup and its collectors are closed before the new popup opens.
        resetState()
        tabletMoreInfoPopup = TabletMoreInfoPopupDialogWrapper(
            share,
            ::onClickRateBtn,
            ::onClickWatchedBtn,
            ::onClickNotInterestedBtn
        ).apply {
            show(
                fragment.viewLifecycleOwner,
                userReactionsViewModel.userRateController.currentValue.currentRating?.getUserRatingItem()
            )
        }
        // Both collectors run in the view lifecycle scope, so they also end when the view is
        // destroyed.
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        subscriptionJob = scope.launch {
            userReactionsViewModel.userReactionsController.state().collect { renderUserReactionsStoreState(it) }
        }
        pendingJob = scope.launch {
            userReactionsViewModel.userRateController.state().collect { renderUserRateStoreState(it) }
        }
    }

    /**
     * The popup's reaction buttons send the ordinal of their UserReactionItems entry, which
     * renderUserReactionsStoreState later compares with clickedItemId.
     */
    private fun onClickNotInterestedBtn() {
        userReactionsViewModel.userReactionsController.dispatch(
            UserReactionsAction.ReactionClicked(UserReactionItems.NOT_INTERESTED.ordinal)
        )
    }

    private fun onClickRateBtn() {
        userReactionsViewModel.userRateController.dispatch(UserRateAction.RateClicked)
    }

    private fun onClickWatchedBtn() {
        userReactionsViewModel.userReactionsController.dispatch(
            UserReactionsAction.ReactionClicked(UserReactionItems.WATCHED.ordinal)
        )
    }

    internal fun showAuthDialog(tag: String, flowName: SsoFlowName) {
        // showSingleDialog takes a tag from each caller, such as USER_RATE_TAG or REACTIONS_TAG.
        SmsAuthDialogFragment.newInstance(flowName)
            .showSingleDialog(fragment.childFragmentManager, tag)
    }

    /**
     * The bookmark button shows whether the film is bookmarked; after a failure it offers adding
     * again, and while a request runs it keeps the last settled state.
     */
    private fun bindBookmarkState(state: States<BookmarkEntity>?) {
        val buttonState = when {
            state is Success && state.result.isAdded ->
                TopIconButtonBinder.States.Success(R.drawable.ic_header_bookmark_completed, gpm.tnt_premier.features.video.R.string.caption_content_button_bookmarked)
            // A request in flight keeps the last settled look, for example still showing
            // bookmarked; before anything has settled, it shows the binder's pending state. A null
            // state or a failure falls through to not bookmarked.
            state is Pending -> lastBookmarkState ?: TopIconButtonBinder.States.Pending()
            else -> TopIconButtonBinder.States.Success(R.drawable.ic_header_bookmark, gpm.tnt_premier.features.video.R.string.caption_content_button_bookmark)
        }
        // Only settled states are remembered, so a pending state never becomes the fallback.
        if (state !is Pending) {
            lastBookmarkState = buttonState
        }
        bookmarkButtonHandler.updateState(buttonState, BOOKMARK_TITLE_TAG, BOOKMARK_ICON_TAG)
    }

    private fun setPriceText(price: String?) {
        // A null price hides the label; any text, even an empty one, shows it.
        if (price != null) {
            priceText.isVisible = true
            priceText.text = price
            return
        }
        priceText.isVisible = false
    }

    private fun showShareDialog(message: String?) {
        // A null or empty message shows a cannot-share toast instead of the share sheet.
        if (!message.isNullOrEmpty()) {
            fragment.startActivity(ShareHelper.shareIntent(message))
            return
        }
        Toast.makeText(fragment.requireContext(), gpm.tnt_premier.R.string.text_content_cant_share, Toast.LENGTH_LONG).show()
    }

    fun bindNotificationButtons(isSubscribed: Boolean) {
        // Also refreshes the subscribe button's visibility from the current view model.
        bindSubscribeButton(contentViewModel.filmEntityUiModel, contentViewModel.isMainProfile)
        val typeName = contentViewModel.filmEntityUiModel?.film?.type?.name
        // Captions go by type: "movie" and "show" have their own, and any other type, null
        // included, uses the series caption. For example, a subscribed series shows the
        // unsubscribe-series caption with the bell-off icon.
        val captionRes = if (isSubscribed) {
            when (typeName) {
                "movie" -> gpm.tnt_premier.features.video.R.string.caption_content_unsubscribe_film
                "show" -> gpm.tnt_premier.features.video.R.string.caption_content_unsubscribe_show
                else -> gpm.tnt_premier.features.video.R.string.caption_content_unsubscribe_series
            }
        } else {
            when (typeName) {
                "movie" -> gpm.tnt_premier.features.video.R.string.caption_content_subscribe_film
                "show" -> gpm.tnt_premier.features.video.R.string.caption_content_subscribe_show
                else -> gpm.tnt_premier.features.video.R.string.caption_content_subscribe_series
            }
        }
        val iconRes = if (isSubscribed) {
            gpm.tnt_premier.R.drawable.bell_off_01
        } else {
            gpm.tnt_premier.R.drawable.bell_02
        }
        subscribeReleaseBtn.apply {
            text = fragment.getString(captionRes)
            icon = ContextCompat.getDrawable(fragment.requireContext(), iconRes)
            // keeps the current icon resource on the button
            setTag(SUBSCRIBE_RELEASE_ICON_TAG, iconRes)
            // The click passes along the subscription state this binding was made with.
            setOnClickListener { toggleNotifications(isSubscribed) }
        }
    }

    private fun bindSubscribeButton(filmEntityUiModel: FilmEntityUiModel?, isMainProfile: Boolean) {
        // Only the main profile with a loaded UI model may show the button; otherwise it is
        // hidden.
        if (isMainProfile && filmEntityUiModel != null) {
            val episode = filmEntityUiModel.findEpisode()
            val hasTeasers = filmEntityUiModel.hasTeasers
            // Hidden only when an episode exists and there are no teasers; an episode with
            // teasers, or no episode at all, shows it.
            subscribeReleaseBtn.isVisible = !(episode != null && !hasTeasers)
            // A fake film shows the button regardless of episodes and teasers.
            if (filmEntityUiModel.film.isFake == true) {
                subscribeReleaseBtn.isVisible = true
            }
            return
        }
        subscribeReleaseBtn.isVisible = false
    }

    internal fun launchPlayer(data: VideoData?) {
        // Nothing launches without data, or when the video id is null or empty.
        if (data == null || data.filmVideoId.isNullOrEmpty()) return

        // The options carry whether to ask about continuing playback and the controller's promo
        // onboarding parameters for this video.
        val options = MediaLaunchOptions(data.askContinuePlay, controller.getPromoVideoOnboardingParams(data))
        PlayerActivity.newIntent(
            fragment.requireContext(),
            data.toMediaContentSource(),
            options,
            SsoFlowName.PLAY_SHOW_SERIES
        ).let {
            // Started from the hosting activity rather than the fragment.
            fragment.requireActivity().startActivity(it)
        }
    }

    private fun playTrailer(filmEntityUiModel: FilmEntityUiModel) {
        // Launches only when both the trailer video data and the trailer exist. The click event
        // follows the launch and sends an empty string for a missing id or type.
        contentViewModel.mainContentState.let { mainContentState ->
            val videoData = mainContentState.playTrailerVideoData
            val trailer = mainContentState.trailer
            if (videoData == null || trailer == null) return
            launchPlayer(videoData)
            sendTrailerClickEvent(filmEntityUiModel.film.id ?: "", trailer, filmEntityUiModel.film.type?.name ?: "")
        }
    }

    fun toggleNotifications(subscribed: Boolean = false, checkSubscribeStatus: Boolean = false) {
        // Two separate checks apply: areNotificationsEnabled is passed to the view model, while
        // isSystemNotificationEnabled chooses between the enable-notifications dialog and the
        // click event.
        val isSystemPermissionsEnabled = NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
        val filmId = contentViewModel.filmEntity?.film?.id

        if (!fragment.requireContext().isSystemNotificationEnabled()) {
            NotificationOffContentElementClickEvent(
                filmId,
                contentViewModel.filmEntityUiModel?.film?.type?.name
            ).send()

            ContentCardEnableNotificationDialog.newInstance().show(
                fragment.childFragmentManager,
                "ContentCardEnableNotificationDialog",
            )
        } else {
            NotificationContentElementClickEvent(
                subscribed,
                filmId,
                contentViewModel.filmEntityUiModel?.film?.type?.name
            ).send()
        }
        // The toggle is sent in both cases, after the dialog or after the event.
        contentNotificationViewModel.toggle(isSystemPermissionsEnabled, filmId, subscribed, checkSubscribeStatus)
    }

    private fun formatPersonRoles(stringId: Int, entity: FilmEntity, type: String): String? {
        // A person matches when one of their type ids, as text, equals the role type. Names are
        // joined with ", ", so two actors give "A, B", which is inserted into the string resource.
        val result = entity.personsResultItem?.result
            ?.filter { person -> person.personTypes.any { it.id.toString() == type } }
            ?.joinToString { it.name }

        return when {
            // No persons result, no match, or only blank names give null.
            result.isNullOrBlank() -> null
            else -> fragment.getString(stringId, result)
        }
    }

    private fun formatSeasonsOrDuration(entity: FilmEntity): String? {
        val seasons = entity.seasons
        // Non-concert content with a season list shows a season count through the plural resource,
        // for example 3 seasons, and an empty list gives null. Concerts, and content without a
        // season list, fall through to the episode video's duration.
        if (seasons != null && entity.film.type?.name != "concert") {
            if (seasons.isNotEmpty()) {
                return fragment.resources.getQuantityString(gpm.tnt_premier.R.plurals.seasons, seasons.size, seasons.size)
            }
            return null
        }
        val durationMs = entity.findFilmVideo(FilmVideo.Type.EPISODE)?.durationMs ?: return null
        val duration = durationMs.toDuration(DurationUnit.MILLISECONDS)
        // Minutes are the remainder after whole hours. 5400000 ms is 90 minutes, giving 1 hour 30
        // minutes; 2700000 ms has 0 hours and uses the minutes-only format with 45.
        val actualMinutes = duration.inWholeMinutes % 60
        val actualHours = duration.inWholeHours
        return if (actualHours > 0) {
            fragment.getString(gpm.tnt_premier.features.video.R.string.duration, actualHours, actualMinutes)
        } else {
            fragment.getString(gpm.tnt_premier.features.video.R.string.duration_min, actualMinutes)
        }
    }

    private fun openDownloads() {
        val fragmentType = ProfileDownloadsFragment.newInstance()
        // With no navigator, the call does nothing.
        navigator?.replace(fragmentType)
    }

    companion object {
        const val NOTIFICATION_TAG = "NOTIFICATION_TAG"

        /** Shows the rating in [view] and returns whether it is non-zero. */
        private fun bindRating(value: Float, view: TextView): Boolean {
            // Only exactly 0.0 hides the view. The text is set either way with one decimal in the
            // default locale, so 8.0f becomes "8.0" or "8,0".
            val isZero = value == 0.0f
            view.visibility = if (isZero) View.GONE else View.VISIBLE
            view.text = String.format("%.1f", value)
            return !isZero
        }
    }
}
