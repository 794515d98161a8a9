/*
 * Hosts the universal gallery tab as a Compose screen inside a fragment, and connects the gallery
 * page to view models, dialogs and impression analytics. When the view is created, the activity's
 * profile config flow is narrowed to successful results. Each result is mapped to the tab bar
 * entry whose screen matches this fragment's tab, and each match runs initialize, which loads the
 * gallery controller and binds notification state. A card's dots click loads that card's
 * notification info and opens a popup on tablets or a dialog on phones; both lead to
 * toggleNotifications, which asks for SMS auth first when the user is not authorized. Impression
 * tracking starts in onResume and is cleared in onStop.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.UniversalGalleryViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.profile.ProfileEntity
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.presentationlayer.fragments.ContentNotificationDialog
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.feature.in_app_review.ui.api.InAppReviewDialogFeature
import gpm.tnt_premier.objects.tab.TabData
import one.premier.features.graceperiod.presentationlayer.viewmodels.GraceViewModel
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.components.EnablePushNotificationComponent
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.universalgallery.UniversalGalleryPage
import one.premier.handheld.presentationlayer.dialogs.EnableNotificationDialogCompose
import one.premier.handheld.presentationlayer.dialogs.NotificationPermissionDialogFragment
import one.premier.handheld.presentationlayer.fragments.tabs.AbstractTabFragmentCompose
import one.premier.handheld.util.observePostAuthScreen
import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui_mobile.theme.PremierTheme
import gpm.tnt_premier.featureBase.ui.extensions.put
import one.premier.uikit.presentationlayer.widgets.popups.Popup
import one.premier.uikit.presentationlayer.widgets.popups.PopupDialog
import one.premier.video.presentationlayer.videos.UniversalGalleryController

import org.koin.android.ext.android.inject

/**
 * Acts as the gallery page listener, the impression helper and the onboarding dialog adapter.
 * Impression calls are forwarded to a private ImpressionHelper, and the onboarding config comes
 * from the gallery controller.
 */
class UniversalGalleryFragmentCompose : AbstractTabFragmentCompose(), UniversalGalleryPage.IListener,
    IImpressionHelper, OpenOnboardingDialogAdapter {

    companion object {
        /**
         * Stores the tab in the fragment arguments through newExtras, so the tab travels with the
         * fragment instead of being passed to a constructor.
         */
        fun newInstance(tab: ProfileConfigResponse.Result.TabBar): Fragment {
            return UniversalGalleryFragmentCompose().apply {
                arguments = AbstractTabFragmentCompose.newExtras(tab)
            }
        }
    }

    /**
     * Holds the profile-config collection. It is launched in the fragment's lifecycleScope, not
     * the view's, so onViewCreated cancels it before starting a new one; otherwise a recreated
     * view would leave a second collector calling initialize.
     */
    private var viewJob: Job? = null
    /**
     * Replaced on every initialize call. The cancel stops a repeated config emission from stacking
     * several collectors of isNotificationEnabled.
     */
    private var notificationJob: Job? = null

    /**
     * Owns the impression state; clearTrackedItems, itemsWithImageLoadedFlow,
     * onNewSectionItemImpression and startImpressionTracking all delegate to it.
     */
    private val impressionHelper = ImpressionHelper()

    private val galleryViewModel by viewModels<UniversalGalleryViewModel>()
    private val profileComposeViewModel by viewModels<ProfileComposeViewModel>()
    private val feedbackViewModel by viewModels<FeedbackViewModel>()
    internal val graceViewModel by viewModels<GraceViewModel>()
    /**
     * Activity-scoped, so its notification state and permission requests are shared with any other
     * component that gets the same view model from this activity.
     */
    internal val notificationViewModel by activityViewModels<ContentNotificationViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val enablePushNotificationComponent by inject<EnablePushNotificationComponent>()
    private val onboardingsObserver by inject<IOnboardingsObserver>()
    private val unsubscribeDialogFeature by inject<UnsubscribeDialogHandheldUiFeature>()
    private val inAppReviewDialogFeature by inject<InAppReviewDialogFeature>()
    /**
     * Stays null until initialize runs, so the tablet paths that use popup?. do nothing before the
     * first matching config arrives.
     */
    private var popup: Popup? = null

    /**
     * Registered at construction time, as the activity result API requires before the fragment is
     * started. The payment screen's result is handled in GalleryResultHandler.onActivityResult.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        valvovia.GalleryResultHandler(this)
    )

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        PremierTheme {
            val navController = rememberNavController()
            // The showcase rows (the communication banners) hand their onboarding actions to this listener.
            val onboardingListener = remember { OnboardingListenerImpl(requireContext(), this@UniversalGalleryFragmentCompose) }
            CompositionLocalProvider(localOnboardingListener provides onboardingListener) {
                UniversalGalleryPage(
                    showcasesController = galleryViewModel.showcasesController,
                    universalGalleryController = galleryController,
                    showcasesClickListener = ShowcasesClickListener(requireContext(), appNavigator),
                    showcasesOnDotsClick = { resultsItemCardgroupDotsClick(it) },
                    pageListener = this@UniversalGalleryFragmentCompose,
                    navController = navController,
                ).Create()
            }
        }
    }

    /**
     * Passes the current system notification setting and true to toggle. The same callback is used
     * for all three post-auth outcomes passed to observePostAuthScreen.
     */
    internal fun authCompleted() {
        notificationViewModel
            .toggle(
                NotificationManagerCompat
                    .from(requireContext())
                    .areNotificationsEnabled(),
                true
            )
    }

    /**
     * Runs for each value emitted by isNotificationEnabled. On tablets the icon and text change
     * only while the popup view is visible. On phones the call is forwarded to the dialog found by
     * the tag used in resultsItemCardgroupDotsClick; if no dialog is showing, nothing changes.
     */
    internal fun bindNotificationButton(isEnabled: Boolean) {
        // Tablets show the notification popup, phones the bottom dialog
        if (requireContext().isTablet()) {
            val view = popup?.view
            if (view != null && view.visibility == View.VISIBLE) {
                // For example, isEnabled = true gives the checked bell with the cancel text, and
                // false gives the plain bell with the get text.
                val (icon, text) = if (isEnabled) {
                    R.drawable.ic_bell_checked_24 to gpm.tnt_premier.uikit.R.string.cancel_notifications
                } else {
                    R.drawable.ic_bell_24 to gpm.tnt_premier.uikit.R.string.get_notifications
                }
                view.findViewById<AppCompatImageView>(R.id.notificationIcon)?.setImageResource(icon)
                view.findViewById<TextView>(R.id.notificationText)?.setText(text)
            }
        } else {
            (childFragmentManager.findFragmentByTag("ContentNotificationDialog") as? ContentNotificationDialog)
                ?.bindNotificationButton(isEnabled)
        }
    }

    /**
     * Can run several times, once for each matching config emission, so each step below either
     * replaces or cancels its previous state.
     */
    internal fun initialize(tabBar: ProfileConfigResponse.Result.TabBar) {
        galleryController.initialize(tabBar)

        notificationJob?.cancel()
        notificationJob = viewLifecycleOwner.lifecycleScope.launch {
            notificationViewModel.isNotificationEnabled.collect { bindNotificationButton(it) }
        }

        // Each call builds a new popup that replaces the previous one, bound to the current view
        // lifecycle.
        popup =
            PopupDialog.newInstance(gpm.tnt_premier.R.layout.content_notification_popup_dialog, requireContext(), viewLifecycleOwner)

        // Any child result under "NOTIFICATION_RESULT" toggles notifications, and its bundle is
        // ignored. Registering again under the same key replaces the earlier listener.
        childFragmentManager.setFragmentResultListener(
            "NOTIFICATION_RESULT",
            viewLifecycleOwner,
            valvovia.GalleryResultHandler(this)
        )

        observePostAuthScreen(
            profileComposeViewModel.observePostAuthScreen(),
            ::authCompleted,
            ::authCompleted,
            profileComposeViewModel::isMain,
            ::authCompleted
        )
    }

    /**
     * Picks the first non-null tab bar entry whose screen, taken from getScreenFromTab, equals the
     * screen of this fragment's own tab. It returns null when no entry matches or the config has
     * no tab bar, and onViewCreated drops those nulls.
     */
    private fun profileEntityToTabBar(success: Success<ProfileEntity>): ProfileConfigResponse.Result.TabBar? {
        return success.result.config.result?.tabBar
            ?.filterNotNull()
            ?.firstOrNull { getScreenFromTab(it) == tab()?.bar?.let(::getScreenFromTab) }
    }

    /**
     * Started for each emission of notificationViewModel.permissionRequest collected in
     * onViewCreated.
     */
    internal fun requestNotificationsPermission() {
        NotificationPermissionDialogFragment()
            .show(childFragmentManager, "NotificationPermissionDialogFragment")
    }

    private fun resultsItemCardgroupDotsClick(cardgroup: ResultsItemCardgroup) {
        // Falls back to an empty id when the card has no object or id; load is still called with
        // it.
        val id = cardgroup.objectApi?.id ?: ""
        val filmInitData = FilmInitData.create(cardgroup)
        notificationViewModel.load(id)

        if (requireContext().isTablet()) {
            // The click listeners are set again on each show, so they use the film data of the
            // card that was just clicked rather than an earlier one.
            popup?.show(requireView())
            popup?.view?.findViewById<View>(R.id.infoContainer)?.setOnClickListener {
                appNavigator.openContentScreen(filmInitData)
            }
            popup?.view?.findViewById<View>(R.id.notificationContainer)?.setOnClickListener {
                toggleNotifications()
            }
            return
        }

        ContentNotificationDialog.newInstance(filmInitData)
            .show(childFragmentManager, "ContentNotificationDialog")
    }

    override fun clearTrackedItems() {
        impressionHelper.clearTrackedItems()
    }

    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
        get() = impressionHelper.itemsWithImageLoadedFlow

    override val onboardingsConfigController: OnboardingsConfigController
        get() = galleryController

    /**
     * The error action opens the downloads screen.
     */
    override fun onErrorClick() {
        val intent = DownloadsActivity.newIntent(requireContext())
        startActivity(intent)
    }

    /**
     * Navigates to the main screen first, then forces a gallery refresh.
     */
    override fun onGoToMainClick() {
        appNavigator.openMainScreen()
        galleryController.refresh(true)
    }

    override fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: CardImpressionData) {
        impressionHelper.onNewSectionItemImpression(gallerySectionInfo, sectionItem)
    }

    override fun onPause() {
        super.onPause()

        // Grace state is cleared on each pause; onResume triggers it again, but only on the Main
        // screen.
        graceViewModel.clearCurrentSubInGraceState()
    }

    override fun onRefreshClick() {
        galleryController.refresh(true)
    }

    override fun onResume() {
        // Tracking starts before super.onResume. It uses the tab title, or "UNKNOWN" when no title
        // is present, and takes the previous screen from Analytics.screenSource.
        val currentTab = tab()

        startImpressionTracking(
            screen = currentTab?.bar?.title ?: "UNKNOWN",
            prevScreen = Analytics.screenSource?.currentScreenName
        )

        super.onResume()
        if (currentTab?.bar?.let(::getScreenFromTab) == Screen.Main) {
            graceViewModel.trigger()
        }
    }

    override fun onShowDialogSubscription(productId: String?, productCodes: List<Int>?) {
        // The product id and codes are passed through to the payment screen, and its result
        // returns to paymentLauncher's callback.
        val intent = PaymentLauncherActivity.getIntent(requireContext(), productId, productCodes)
        paymentLauncher.launch(intent)
    }

    override fun onStop() {
        super.onStop()

        // Clearing on stop lets the next onResume start tracking from an empty set of seen items.
        clearTrackedItems()
    }

    override fun onSupportClick() {
        feedbackViewModel.send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewJob?.cancel()

        // flowWithLifecycle collects only while the fragment is at least started, so config
        // updates received in the background are applied on return.
        viewJob = mainViewModel
            .profileConfig()
            .flowWithLifecycle(lifecycle)
            .filterIsInstance<Success<ProfileEntity>>()
            .map { profileEntityToTabBar(it) }
            .filterNotNull()
            .onEach { initialize(it) }
            .launchIn(lifecycleScope)

        // Bound to the view lifecycle, so this collector ends together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationViewModel.permissionRequest.collect { requestNotificationsPermission() }
        }

        // Onboarding dialog events come from the gallery controller, through
        // onboardingsConfigController.
        onboardingsObserver.observeOnboardingsDialogEvents(
            this@UniversalGalleryFragmentCompose,
            viewLifecycleOwner,
            onboardingsConfigController.onboardingsEventFlow,
        )

        // When navigator is null, neither the unsubscribe dialog nor the in-app review dialog is
        // observed for this view.
        navigator?.let {
            unsubscribeDialogFeature.observe(
                viewLifecycleOwner,
                it
            )
        }

        navigator?.let {
            inAppReviewDialogFeature.observe(
                viewLifecycleOwner,
                it
            )
        }

        // The enable-push dialog is shown only on API 29 (Q) and above when the component allows
        // it. The check runs again on every onViewCreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && enablePushNotificationComponent.canShowEnablePushNotification()) {
            EnableNotificationDialogCompose.newInstance()
                .show(childFragmentManager, "EnableNotificationDialog")
        }
    }

    override fun onWatchSportTranslationClick(channel: Channel) {
        val intent = ChannelActivity.newIntent(requireContext(), channel)
        startActivity(intent)
    }

    /**
     * Read from the view model on each access, so the controller outlives view recreation along
     * with the view model.
     */
    val galleryController: UniversalGalleryController
        get() = galleryViewModel.universalGalleryController

    /**
     * When the user is unauthorized, the SMS auth dialog opens instead. After auth, the post-auth
     * callbacks call authCompleted, which performs the toggle. Otherwise the toggle uses the
     * current system notification setting.
     */
    fun toggleNotifications() {
        if (!notificationViewModel.isAuthorized()) {
            SmsAuthDialogFragment
                .newInstance()
                .show(childFragmentManager, "SmsAuthDialogFragment")
            return
        }

        notificationViewModel.toggle(
            NotificationManagerCompat
                .from(requireContext())
                .areNotificationsEnabled()
        )
    }

    override fun scrollUp() {
        // Asks the gallery controller to scroll back to the top.
        galleryController.needScrollUp()
    }

    override fun startImpressionTracking(
        screen: String,
        prevScreen: String?
    ) {
        impressionHelper.startImpressionTracking(screen, prevScreen)
    }

    override fun update(tab: ProfileConfigResponse.Result.TabBar) {
        // Saves the new tab under "EXTRAS.TAB" so later tab() reads see it. If arguments is null,
        // the tab is not stored, but the load still runs.
        arguments?.put("EXTRAS.TAB", TabData(tab))
        galleryController.load(tab)
    }

    /**
     * One handler serves both the payment activity result and the "NOTIFICATION_RESULT" fragment
     * result.
     */
    private inner class GalleryResultHandler : ActivityResultCallback<ActivityResult>,
        FragmentResultListener {

        override fun onActivityResult(result: ActivityResult) {
            // Only a result code of exactly 200 refreshes the gallery. RESULT_OK (-1),
            // and cancellation leave it as it is.
            if (result.resultCode == 200) {
                galleryController.refresh(true)
            }
        }

        override fun onFragmentResult(requestKey: String, result: Bundle) {
            // The request key and bundle are not inspected; each delivered result toggles
            // notifications.
            toggleNotifications()
        }
    }
}
