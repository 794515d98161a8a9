/*
 * Shows a content card and wires its parts in onViewCreated. The holder sets up the toolbar,
 * processing view, card component, scroll listener and Compose showcases. The view model then
 * loads the page once, and flows from the card controller, notifications, promo code, upsell and
 * reactions are collected for the view's lifecycle. Results come back from the rating activity,
 * the player, two child dialogs and the SMS sign-in dialog, whose tag decides which controller is
 * told. A successful sign-in then reloads the card. Scrolling feeds the impression helpers and the
 * showcase scroll state, and schedules a delayed tooltip check on the shared main-thread handler;
 * onDestroyView drops its pending callbacks.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.ContentCardBookmarkViewModel
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.video.PlayerResult
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import one.premier.base.manager.toast.ToastManager
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.downloads.ui_handheld.content_card.presentation.viewmodels.ContentCardDownloadViewModel
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener
import one.premier.features.player.model.base.BaseRenritecPlayerViewModel
import one.premier.features.player.model.base.HeaderPlayerViewModel
import one.premier.features.player.presentation.KEY_PLAYER_RESULT
import one.premier.features.player.presentation.PlayerActivityResultEventBus
import one.premier.features.player.wrapper.exoPlayerWrapper
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.handheld.presentationlayer.activities.userrating.UserRateActivityCompose
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.handheld.presentationlayer.dialogs.SelectFromListDialog
import one.premier.handheld.presentationlayer.models.UpsellPromocodeViewModel
import one.premier.handheld.util.mapReactionEventToStringId
import one.premier.handheld.util.notificationSnackBar
import one.premier.imageloader.IImageLoaderProvider
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper
import one.premier.video.presentationlayer.contentcard.actions.ContentCardEvents
import one.premier.video.presentationlayer.contentcard.mobile.ContentCardControllerMobile
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import valvovia.ContentDetailsClickHandler
import valvovia.ContentDetailsRepeatBlock
import valvovia.ContentDetailsResultListener
import valvovia.ContentDetailsViewFactory
import valvovia.HolderViewLookup
import valvovia.failureHandler
import valvovia.promoCodeObserver
import valvovia.retryAction
import valvovia.upsellObserver

/**
 * Makes the collapsing toolbar scroll-only and attaches the scroller to the app bar
 * with a scrolling behavior instead of an anchor.
 */
internal fun setupViewsForTests(view: View) {
    // Both views must exist in the layout. The !! makes a missing id fail here with a
    // NullPointerException rather than silently skipping the setup.
    val toolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!
    val scroller = view.findViewById<NestedScrollView>(R.id.scroller)!!
    (toolbar.layoutParams as? AppBarLayout.LayoutParams)?.let { params ->
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        // The changed params are assigned back, which makes the view request a new layout with the
        // new scroll flag.
        toolbar.layoutParams = params
    }
    (scroller.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
        params.anchorId = View.NO_ID
        // Clearing the anchor keeps CoordinatorLayout from placing the scroller against an anchor
        // view. The scroller is then positioned by the scrolling behavior below the app bar, with
        // a full-height size.
        params.anchorGravity = Gravity.NO_GRAVITY
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        scroller.layoutParams = params
    }
}

/**
 * The content card screen (film, series or show): the header, the card component with seasons,
 * series and persons, and the showcases below them. Hosted by ContentActivity, ContentDetailsActivity
 * or the main screen's navigator.
 */
class ContentDetailsFragment :
    AbstractFragmentMobile<ContentDetailsFragment.Holder>(R.layout.content_details),
    SmsAuthDialogFragment.IListener {

    /**
     * What a hosting activity that is not an app navigation owner offers the screen.
     */
    interface IListener : IImageLoaderProvider {
        fun isChildProfile(): Boolean
        fun manageDeviceList()
        fun toContentDetails(initData: FilmInitData)
        /**
         * toCatalog checks for this first. When the activity implements IListener, the navigator
         * is not used for catalog navigation.
         */
        fun toCatalog(arguments: CatalogResultsFragmentCompose.Arguments)
    }

    /**
     * Opens the catalog results of [arguments]: through the hosting activity's [IListener], else
     * over the card in the navigator's container.
     */
    fun toCatalog(arguments: CatalogResultsFragmentCompose.Arguments) {
        (activity as? IListener)?.toCatalog(arguments)
            ?: appNavigator.navigateTo(CatalogResultsFragmentCompose.newInstance(arguments), CatalogResultsFragmentCompose.TAG)
    }

    /**
     * These view models are scoped to the fragment, not its view. They outlive a recreated view,
     * which is why loadPageInfo runs only when savedInstanceState is null.
     */
    val contentViewModel: ContentViewModelFlux by viewModels()
    val feedbackViewModel: FeedbackViewModel by viewModels()
    val contentNotificationViewModel: ContentNotificationViewModel by viewModels()
    val contentCardBookmarkViewModel: ContentCardBookmarkViewModel by viewModels()
    @get:JvmName("getContentCardDownloadViewModel")
    internal val contentCardDownloadViewModel: ContentCardDownloadViewModel by viewModels()
    val headerPlayerViewModel: HeaderPlayerViewModel by viewModels()
    private val promoCodeViewModel: PromoCodeViewModel by viewModels()
    private val upsellViewModel: UpsellPromocodeViewModel by viewModels()

    /**
     * Shared with the dialogs of the screen (SelectFromListDialog, the tooltips), so they are
     * taken from the activity.
     */
    val userReactionsViewModel: UserReactionsViewModel by activityViewModels()
    @get:JvmName("getOnboardingDialogViewModel")
    internal val onboardingDialogViewModel: OnboardingDialogViewModel by activityViewModels()

    /**
     * This is read through the view model on every access, so it always returns the controller
     * held by the current contentViewModel.
     */
    val contentCardController: ContentCardControllerMobile
        get() = contentViewModel.contentCardController

    /**
     * Koin's inject is lazy: the handler registered under this qualifier is resolved on first use,
     * not when the fragment is constructed.
     */
    val errorHandler: IErrorHandler by inject(qualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    val toaster: ToastManager by inject()
    val playerActivityResultEventBus: PlayerActivityResultEventBus by inject()
    internal val onboardingsObserver: IOnboardingsObserver by inject()

    /**
     * Delays the pending onboarding tooltips until scrolling has stopped.
     */
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    internal val headerPlayerUiEventsListener: HeaderPlayerUiEventsListener =
        object : HeaderPlayerUiEventsListener {
            override val player: ExoPlayerWrapper?
                get() = headerPlayerViewModel.playerManager.exoPlayerWrapper
            override val playerViewModel: BaseRenritecPlayerViewModel
                get() = headerPlayerViewModel
        }

    /**
     * Assigned in onCreate. Launching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var userRateLauncher: ActivityResultLauncher<Intent>

    /**
     * Null when there are no arguments or the key holds no FilmInitData. newInstance may also
     * store a null value under the key.
     */
    fun filmInitData(): FilmInitData? =
        arguments?.let { BundleCompat.getSerializable(it, ARG_INIT_DATA, FilmInitData::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rating screen's launcher has to be registered before the fragment is started.
        userRateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ContentDetailsResultListener(this, 1),
        )
    }

    /**
     * A new Holder is built for each inflated view, so its lazy views and card component belong to
     * that view only.
     */
    override fun createHolder(view: View): Holder = Holder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs before initShowcases and before any flow is collected, so the card
        // component and processing view exist when the first states arrive.
        val holder = requireHolder()
        holder.initialize()
        holder.initShowcases()

        // The card is loaded once; a recreated view keeps the view model's state.
        if (savedInstanceState == null) {
            contentViewModel.loadPageInfo(filmInitData(), failureHandler())
        }

        // Only ContentCardEvents pass the filter; other event types from the controller are
        // dropped.
        collectState(contentCardController.event().filterIsInstance<ContentCardEvents>()) {
            ContentCardEventsHandler(it)
        }
        // filterNotNull keeps the handler from ever receiving a null notification state.
        collectState(contentNotificationViewModel.state().filterNotNull()) { state ->
            NotificationStateHandler(state)
        }
        collectState(promoCodeViewModel.stateFlow(), collect = promoCodeObserver())
        collectState(upsellViewModel.stateFlow(), collect = upsellObserver())
        // The reactions events are collected in the same lifecycle-bound way through collectState,
        // inside observeReactionsEvent.
        observeReactionsEvent()

        // Two separate coroutines let the two blocks run side by side. repeatOnLifecycle cancels
        // them when the view stops and restarts them when it starts again, and the view's scope
        // ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ContentDetailsRepeatBlock(this@ContentDetailsFragment, 0).invokeSuspend()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ContentDetailsRepeatBlock(this@ContentDetailsFragment, 1).invokeSuspend()
            }
        }

        // Results posted under this request key reach the listener only while the view lifecycle
        // is at least STARTED. The listener is removed when the view is destroyed, and a recreated
        // view registers it again.
        childFragmentManager.setFragmentResultListener(
            ContentUnavailableDialog.REQUEST_KEY,
            viewLifecycleOwner,
            ContentDetailsResultListener(this, 0),
        )
        childFragmentManager.setFragmentResultListener(
            SelectFromListDialog.REQUEST_KEY,
            viewLifecycleOwner,
            ContentDetailsResultListener(this, 1),
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the player or another screen reports a
        // new page view for the same init data.
        contentCardController.sendPageView(filmInitData())
        // Refreshes the showcases below the card.
        ContentDetailsViewFactory(this, 3).invoke()
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback, so a delayed tooltip post cannot run after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        // The safe calls skip this teardown when there is no holder. It runs before
        // super.onDestroyView.
        holder?.contentCardComponent?.onDestroyView()
        super.onDestroyView()
    }

    fun onShowcaseItemClicked(item: ShowcaseItem<*>) {
        // A fresh click listener is built per click from the current context and navigator.
        ShowcasesClickListener(requireContext(), appNavigator).onClick(item)
    }

    fun showNotificationMessage(subscribed: Boolean) {
        // For example, true selects notifications_subscribed. The snackbar is shown only if the
        // fragment still has a view.
        val messageRes = if (subscribed) {
            gpm.tnt_premier.uikit.R.string.notifications_subscribed
        } else {
            gpm.tnt_premier.uikit.R.string.notifications_unsubscribed
        }
        view?.notificationSnackBar(messageRes)?.show()
    }

    fun showUserRateScreen() {
        // Without init data the rating screen is not opened at all.
        val initData = filmInitData() ?: return
        // Passes the current rating, the card pictures, which are null until the film entity is
        // loaded, and the reactions' tvUmaId. The activity's result is delivered to the listener
        // registered in onCreate.
        userRateLauncher.launch(
            UserRateActivityCompose.newInstance(
                requireContext(),
                userReactionsViewModel.userRateController.currentValue.currentRating,
                initData,
                contentViewModel.filmEntity?.film?.pictures?.cardGroup,
                userReactionsViewModel.userReactionsController.currentValue.tvUmaId,
            )
        )
    }

    fun launchAuthDialog(tag: String, ssoFlowName: SsoFlowName?) {
        // The tag records which flow asked for sign-in. onAuthorizationCompleted and
        // onDismissDialog read it back from the dialog to route the outcome.
        SmsAuthDialogFragment.newInstance(ssoFlowName).showSingleDialog(childFragmentManager, tag)
    }

    /**
     * The player reports the watched position when it closes; the card then reloads what changed.
     */
    fun onPlayerActivityResult(intent: Intent) {
        // Returns without any action when the intent carries no PlayerResult under
        // KEY_PLAYER_RESULT.
        val playerResult = IntentCompat.getSerializableExtra(intent, KEY_PLAYER_RESULT, PlayerResult::class.java)
            ?: return
        contentCardController.handlePlayerResult(playerResult)
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        // A tag that matches no branch does nothing here, but a successful sign-in still reloads
        // the card below.
        when (dialog.tag) {
            REACTIONS_TAG -> userReactionsViewModel.userReactionsController.dispatch(
                if (isAuthSuccess) UserReactionsAction.SuccessfulAuthed else UserReactionsAction.UnsuccessfulAuthed
            )
            USER_RATE_TAG -> {
                val initData = filmInitData()
                val tvId = contentViewModel.filmEntity?.film?.id
                // The rate action needs the init data and the film id. If either is missing,
                // nothing is dispatched, yet the card still reloads on success.
                if (isAuthSuccess && initData != null && tvId != null) {
                    userReactionsViewModel.userRateController.dispatch(UserRateAction.SuccessfulAuthed(initData, tvId))
                }
            }
            // The bookmark clicked before signing in is toggled once the new profile's bookmark is checked.
            BOOKMARK_TAG -> {
                contentCardBookmarkViewModel.onAuthorizationResult(isAuthSuccess)
                // recheckAuthorization runs only after onAuthorizationResult has recorded a
                // success.
                if (isAuthSuccess) contentCardBookmarkViewModel.recheckAuthorization()
            }
        }
        // This runs for every tag, after the tag-specific handling.
        if (isAuthSuccess) {
            contentCardController.reloadAfterAuthOrProfileChange()
        }
    }

    override fun onDismissDialog(authFinished: Boolean, dialog: SmsAuthDialogFragment) {
        // Only a dismissal with authFinished false is routed. For example, closing the dialog on
        // the bookmark flow without signing in calls handleFailureAuth; a finished flow returns
        // here.
        if (authFinished) return
        when (dialog.tag) {
            REACTIONS_TAG -> userReactionsViewModel.userReactionsController.dispatch(UserReactionsAction.AuthScreenClosed)
            USER_RATE_TAG -> userReactionsViewModel.userRateController.dispatch(UserRateAction.AuthScreenClosed)
            BOOKMARK_TAG -> contentCardBookmarkViewModel.handleFailureAuth()
        }
    }

    private fun observeReactionsEvent() {
        // A local extension that maps the event to a string resource and shows a short toast in
        // the receiver context.
        suspend fun Context.toast(event: UserReactionsStore.Events) {
            Toast.makeText(this, mapReactionEventToStringId(event), Toast.LENGTH_SHORT).show()
        }
        collectState(userReactionsViewModel.userReactionsController.event().filterIsInstance<UserReactionsStore.Events>()) {
            // requireContext throws if the fragment is detached when an event arrives.
            requireContext().toast(it)
        }
    }

    /**
     * inner, so the holder reaches the fragment's view models, handler, appNavigator and
     * viewLifecycleOwner directly.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        /**
         * Each view is looked up on first access and then cached for this holder. All of them are
         * nullable except processingView.
         */
        @Suppress("UNCHECKED_CAST")
        val appBar: AppBarLayout? by lazy(HolderViewLookup(this, 0) as () -> AppBarLayout?)
        @Suppress("UNCHECKED_CAST")
        val toolbar: Toolbar? by lazy(HolderViewLookup(this, 1) as () -> Toolbar?)
        @Suppress("UNCHECKED_CAST")
        val scroller: NestedScrollView? by lazy(HolderViewLookup(this, 2) as () -> NestedScrollView?)
        @Suppress("UNCHECKED_CAST")
        val tvDescription: ExpandableTextView? by lazy(HolderViewLookup(this, 3) as () -> ExpandableTextView?)
        @Suppress("UNCHECKED_CAST")
        val showcasesComposeView: ComposeView? by lazy(HolderViewLookup(this, 4) as () -> ComposeView?)
        /**
         * processingView is typed non-null, so initialize calls it without a check.
         */
        @Suppress("UNCHECKED_CAST")
        val processingView: ProcessingView by lazy(HolderViewLookup(this, 5) as () -> ProcessingView)

        /**
         * Built on first use from the fragment's view models; the fragment must have its view.
         */
        @Suppress("UNCHECKED_CAST")
        internal val contentCardComponent: ContentCardComponent by lazy(
            ContentDetailsViewFactory(this@ContentDetailsFragment, 4) as () -> ContentCardComponent
        )

        /**
         * Built on first use, which also builds contentCardComponent if it does not exist yet. It
         * tracks season gallery items through the series delegate.
         */
        @Suppress("UNCHECKED_CAST")
        private val seriesImpressionHelper by lazy {
            SimpleSectionImpressionHelper(
                contentCardComponent.seasonsComponent.seasonsGallery.videoRecycler,
                contentCardComponent.seriesComponent.seriesImpressionDelegate,
                ContentDetailsViewFactory(this@ContentDetailsFragment, 1) as () -> Any,
                ContentDetailsClickHandler(this, 0),
            )
        }

        /**
         * Tracks the persons gallery in the same way through the persons delegate. Building it
         * also forces contentCardComponent.
         */
        @Suppress("UNCHECKED_CAST")
        private val personsImpressionHelper by lazy {
            SimpleSectionImpressionHelper(
                contentCardComponent.personsGallery.recycler,
                contentCardComponent.personsImpressionDelegate,
                ContentDetailsViewFactory(this@ContentDetailsFragment, 2) as () -> Any,
                ContentDetailsClickHandler(this, 1),
            )
        }

        /**
         * The scroll position the showcase rows read to start their own impressions.
         */
        private val screenScrollPosition = mutableIntStateOf(0)

        /**
         * The component is initialized before the scroll listener is set. The listener reads both
         * impression helpers, which depend on the component's galleries.
         */
        fun initialize() {
            toolbar?.setNavigationOnClickListener { appNavigator.moveBack() }
            processingView.setErrorHandlerWithCallback(errorHandler, retryAction())
            contentCardComponent.initialize(viewLifecycleOwner)
            // Each scroll change re-checks the visible items in both galleries, then updates the
            // showcase scroll state.
            scroller?.setOnScrollChangeListener { _, _, _, _, _ ->
                seriesImpressionHelper.trackItems()
                personsImpressionHelper.trackItems()
                onScroll()
                // Only the last scroll within 200 ms shows the pending tooltips.
                handler.removeCallbacksAndMessages(null)
                // activity is read when the post runs. If the fragment is detached by then, no
                // tooltips are shown.
                handler.postDelayed({ activity?.let { onboardingsObserver.showPendingTooltips(it) } }, 200L)
            }
            // Both observers run only while the view is STARTED and start again on each return to
            // that state.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { ContentImpressionsObserver(seriesImpressionHelper, this@Holder) }
                    launch { ContentImpressionsForwarderObserver(personsImpressionHelper, this@Holder) }
                }
            }
        }

        fun initShowcases() {
            showcasesComposeView?.apply {
                // The composition is disposed with the view lifecycle rather than when the
                // ComposeView detaches, so it lives exactly as long as the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    // The showcase rows read the screen's size class from LocalDeviceScreenConfiguration.
                    CompositionLocalProvider(LocalDeviceScreenConfiguration provides rememberScreenConfiguration()) {
                        PremierTheme {
                            // screenScrollPosition is the state onScroll writes to. Horizontal
                            // padding comes from a dimension resource, while vertical padding is
                            // fixed at 20 dp.
                            showcasesOrganism(
                                showcasesController = contentViewModel.showcasesController,
                                horizontalPadding = dimensionResource(R.dimen.offset_content_details),
                                verticalPadding = 20.dp,
                                scrollState = screenScrollPosition,
                                isIncreaseRowHorizontalOffset = false,
                                onClick = ShowcaseClickReference(),
                            )
                        }
                    }
                }
            }
        }

        fun onScroll() {
            // Falls back to 0 when the scroller is absent.
            screenScrollPosition.intValue = scroller?.scrollY ?: 0
        }

        fun showProfileRestrict() {
            // Shown in the child fragment manager, so its result reaches the listener registered
            // under ContentUnavailableDialog.REQUEST_KEY in onViewCreated.
            ContentUnavailableDialog.newInstance()
                .showSingleDialog(childFragmentManager, ContentUnavailableDialog.TAG)
        }

        fun bindNotificationButtons(isSubscribed: Boolean) {
            // Goes through the lazy component, so the call builds it if it does not exist yet.
            contentCardComponent.bindNotificationButtons(isSubscribed)
        }
    }

    companion object {
        const val TAG = "ContentDetailsFragment"
        /**
         * The bundle key that newInstance writes and filmInitData reads.
         */
        private const val ARG_INIT_DATA = "initData"
        /**
         * Tags passed to launchAuthDialog. The same strings select the branch in
         * onAuthorizationCompleted and onDismissDialog.
         */
        private const val REACTIONS_TAG = "REACTIONS_TAG"
        private const val USER_RATE_TAG = "USER_RATE_TAG"
        private const val BOOKMARK_TAG = "BOOKMARK_TAG"

        fun newInstance(initData: FilmInitData?): ContentDetailsFragment =
            ContentDetailsFragment().apply {
                // The init data is stored as a Serializable value, which is what filmInitData
                // reads back with getSerializable.
                arguments = bundleOf(ARG_INIT_DATA to initData)
            }

        /**
         * The screen name impressions are reported under: the content card's page name
         * (see BaseContentCardController.sendPageView).
         */
        fun buildTrackingScreenName(filmEntity: FilmEntity): String = "show/${filmEntity.film.slug}"
    }
}
