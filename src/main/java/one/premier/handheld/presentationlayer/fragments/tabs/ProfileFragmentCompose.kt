/*
 * Hosts the profile tab's Compose screen and joins it to several view models and to child dialogs.
 * Screen clicks arrive as ProfileEvent values and each becomes one ProfileComposeViewModel call.
 * State from the grace, promo code, upsell and no-subscriptions view models flows into the shared
 * ProfileController or the promo dialog. On first creation the fragment reads its navigation
 * arguments once: it shows an auth or logout dialog, or it keeps a subscriptions screen type until
 * the profile config has loaded. Fragment results from child dialogs refresh the grace state, log
 * out or leave a child profile.
 */
package one.premier.handheld.presentationlayer.fragments.tabs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.dialogs.LogoutDialog
import gpm.tnt_premier.handheld.presentationlayer.models.NoSubscriptionsViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ProfileData
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.features.graceperiod.presentationlayer.viewmodels.GraceViewModel
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.handheld.presentationlayer.compose.subscriptions.DeepLinkSubscriptionsToDeepLinkSubscriptionsTypeConverter
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.handheld.presentationlayer.models.UpsellPromocodeViewModel
import one.premier.handheld.util.observePostAuthScreen
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import ru.renritec.player.core.utils.serializable
import valvovia.PromoDialogLambda

class ProfileFragmentCompose : AbstractComposeFragmentMobile(),
    SmsAuthDialogFragment.IListener,
    OpenOnboardingDialogAdapter {

    /**
     * viewModels() scopes each of these view models to this fragment, so their state outlives view
     * recreation.
     */
    private val profileViewModel by viewModels<ProfileComposeViewModel>()

    val promoCodeViewModel by viewModels<PromoCodeViewModel>()

    private val upsellPromocodeViewModel by viewModels<UpsellPromocodeViewModel>()

    private val noSubscriptionsViewModel by viewModels<NoSubscriptionsViewModel>()

    private val graceViewModel by viewModels<GraceViewModel>()

    private val accountManager by inject<AccountManager>()
    internal val onboardingsObserver by inject<IOnboardingsObserver>()
    private val profileRouter by inject<ProfileRouter>()

    /**
     * Each read goes to profileViewModel, so the screen, the state collectors and the listeners
     * all act on the controller that view model holds.
     */
    private val controller: ProfileController
        get() = profileViewModel.controller

    override val onboardingsConfigController: OnboardingsConfigController
        get() = profileViewModel.onboardingsConfigController

    /**
     * Unlike the inject delegates, get() resolves here, as soon as the fragment instance is built.
     */
    private val deepLinkHandler: OnboardingActionLinkHandler = get(
        qualifier = named("TAG_DEEPLINK_HANDLER"),
    )
    private val subscriptionsUiFeature by inject<SubscriptionsHandheldUiFeature>()
    private val customTabsRouter by inject<ICustomTabsRouter>()
    /**
     * Built on first use; requireContext() runs only when the handler calls back, so the fragment
     * must be attached by then.
     */
    private val pendingResultHandler by lazy {
        PendingResultHandler {
            customTabsRouter.openCustomTab(requireContext(), it)
        }
    }
    private val errorHandler by inject<IErrorHandler>(
        qualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"),
    )

    private val unsubscribeDialogFeature by inject<UnsubscribeDialogHandheldUiFeature>()

    /**
     * Covers all five ProfileEvent subtypes, so a new subtype needs a branch here.
     */
    private val onProfileEvent: (ProfileEvent) -> Unit = { event ->
        when (event) {
            ProfileEvent.AddProfileClick -> profileViewModel.addProfile()
            is ProfileEvent.EditProfileClick -> profileViewModel.editProfile(event.selectedProfile)
            ProfileEvent.LoginClick -> profileViewModel.login()
            is ProfileEvent.OpenProfileClick -> profileViewModel.openProfile(
                currentProfile = event.currentProfile,
                selectedProfile = event.selectedProfile
            )

            is ProfileEvent.ProfileOptionClick -> profileViewModel.profileOptionClick(event.item)
        }
    }

    /**
     * Registered in onCreate because a result launcher must exist before the fragment starts; any
     * result, whatever its code, refreshes the grace state.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Set from the arguments only on first view creation and set back to null once its deep link
     * has been acted on.
     */
    internal var profileData: ProfileData? = null
    /**
     * Pending subscriptions screen type; it stays non-null only until that screen opens or until
     * an auth or logout dialog takes its place.
     */
    private var deepLinkSubscriptionsType: DeepLinkSubscriptionsType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            graceViewModel.trigger()
        }
    }

    /**
     * The no-subscriptions dialog's offers, when no browser takes its link: the link opens in a
     * custom tab.
     */
    fun openNewOffers(url: String) {
        customTabsRouter.openCustomTab(requireContext(), url)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to the tab counts as a page view.
        PageViewEvent("me").send()
    }

    override fun onPause() {
        super.onPause()
        // Clears the grace state when the tab pauses; the filterNotNull collector below never
        // forwards that cleared value to the controller.
        graceViewModel.clearCurrentSubInGraceState()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null grace states are dropped, so the controller only ever receives an actual
        // subscription in grace.
        collectState(graceViewModel.currentSubInGraceState().filterNotNull(), collect = { subscription ->
            controller.onSubscriptionInGrace(subscription)
        })
        collectState(promoCodeViewModel.stateFlow(), collect = { state ->
            controller.onPromoCodeState(state)
        })
        collectState(upsellPromocodeViewModel.stateFlow(), collect = { state ->
            PromoDialogLambda(this, 1)(state)
        })
        collectState(noSubscriptionsViewModel.state(), collect = { state ->
            controller.onNoSubscriptionsState(state)
        })
        observePostAuthScreen(profileViewModel.observePostAuthScreen())

        // These listeners use viewLifecycleOwner, so they are dropped with the view and registered
        // again each time it is created.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SuccessRegistrationDialog",
            viewLifecycleOwner,
        ) { _, _ ->
            graceViewModel.trigger()
        }
        childFragmentManager.setFragmentResultListener(
            /* requestKey = */ "logoutRequestKey",
            /* lifecycleOwner = */ viewLifecycleOwner
        ) { _, _ ->
            graceViewModel.trigger()
            // The grace state is triggered before logout is called.
            controller.logout()
        }
        // The result payload is ignored; receiving any result for this key is enough to leave the
        // child profile.
        childFragmentManager.setFragmentResultListener(
            "CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT",
            viewLifecycleOwner
        ) { _, _ ->
            profileViewModel.exitChildProfile()
        }
        // Runs only when there is no saved state, so a restored fragment does not act on the deep
        // link a second time.
        if (savedInstanceState == null) {
            profileData = arguments?.serializable("argsKey", ProfileData::class.java)
            // Yields null unless navArgs is ProfileTabSubscriptionNavArgs whose screenType is a
            // Subscriptions type; an auth or logout link leaves this null.
            deepLinkSubscriptionsType = DeepLinkSubscriptionsToDeepLinkSubscriptionsTypeConverter.convert(
                (profileData?.navArgs as? ProfileTabNavArgs.ProfileTabSubscriptionNavArgs)?.screenType
                    as? DeepLinkParams.Profile.ProfileScreenType.Subscriptions
            )
            // Each branch shows its dialog only when the auth state calls for it, for example the
            // logout dialog only for a signed-in user; showing a dialog clears both pending
            // fields.
            when (val navArgs = profileData?.navArgs) {
                is ProfileTabNavArgs.ProfileTabAuthNavArgs -> {
                    if (!profileViewModel.isAuthorized()) {
                        val dialogFragment = SmsAuthDialogFragment.newInstance()
                        dialogFragment.showSingleDialog(childFragmentManager, "SmsAuthDialogFragment")
                        profileData = null
                        deepLinkSubscriptionsType = null
                    }
                }

                is ProfileTabNavArgs.ProfileTabLogoutNavArgs -> {
                    if (profileViewModel.isAuthorized()) {
                        val dialogFragment = LogoutDialog()
                        dialogFragment.showSingleDialog(childFragmentManager, CONFIRM_LOG_OUT_TAG)
                        profileData = null
                        deepLinkSubscriptionsType = null
                    }
                }

                is ProfileTabNavArgs.AuthSsoFromWeb -> {
                    if (!profileViewModel.isAuthorized()) {
                        // Unlike the plain auth link, the SSO navArgs are passed into the dialog.
                        val dialogFragment = SmsAuthDialogFragment.newInstance(navArgs)
                        dialogFragment.showSingleDialog(childFragmentManager, "SmsAuthDialogFragment")
                        profileData = null
                        deepLinkSubscriptionsType = null
                    }
                }
                else -> { /* no-op */
                }
            }

            // Removing the key means a later view creation with a null bundle reads null and does
            // not replay the link.
            arguments?.remove("argsKey")
        }

        // repeatOnLifecycle restarts this collection each time the view reaches STARTED. Because
        // the pending type is cleared after the first open, later ProfileConfigLoaded emissions do
        // nothing. Example: the tab opens from a subscriptions deep link while the profile is
        // still loading; the first loaded state opens the screen once and later loads leave it
        // alone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Opens the requested subscriptions screen once the profile config is loaded
                profileViewModel.stateFlow()
                    .filterIsInstance<ProfileConfigLoaded>()
                    .collect {
                        val type = deepLinkSubscriptionsType
                        if (type != null) {
                            controller.openSubscriptions(type)
                            profileData = null
                            deepLinkSubscriptionsType = null
                        }
                    }
            }
        }
        // The unsubscribe dialog is only observed when the base class provides a navigator.
        navigator?.let {
            unsubscribeDialogFeature.observe(viewLifecycleOwner, it)
        }
    }

    @Composable
    override fun Content(bundle: Bundle?) {
        PremierTheme {
            // The subscriptions screen's showcase rows read the screen configuration; the profile
            // page provides its own.
            CompositionLocalProvider(LocalDeviceScreenConfiguration provides rememberScreenConfiguration()) {
                // The same onProfileEvent lambda instance is passed on every recomposition.
                ProfileScreenContent(
                    controller = controller,
                    onboardingsObserver = onboardingsObserver,
                    onProfileEvent = onProfileEvent,
                )
            }
        }
    }

    /**
     * The grace state is refreshed after every authorization attempt, whether result is true or
     * false; a signed-in user's profile is loaded anew.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        graceViewModel.trigger()
        if (result) controller.updateProfileInfo()
    }

    /**
     * Clicks reported by the profile screen through onProfileEvent; object subtypes carry no data,
     * and the data classes carry the profiles or item the view model needs.
     */
    sealed interface ProfileEvent {
        object AddProfileClick : ProfileEvent
        object LoginClick : ProfileEvent
        data class ProfileOptionClick(val item: ProfileItem) : ProfileEvent
        data class OpenProfileClick(
            val currentProfile: Profile,
            val selectedProfile: Profile,
        ) : ProfileEvent

        data class EditProfileClick(
            val profiles: List<Profile>,
            val selectedProfile: Profile
        ) : ProfileEvent
    }

    companion object {
        const val ROUTE = "SUBSCRIPTIONS_SCREEN"

        /**
         * Fragment tag looked up by isProfileFragmentShown.
         */
        const val TAG = "ProfileFragment"
        /**
         * Tag for the logout confirmation dialog shown when a logout deep link arrives for a
         * signed-in user.
         */
        const val CONFIRM_LOG_OUT_TAG = "CONFIRM_LOG_OUT_TAG"

        fun FragmentManager.isProfileFragmentShown(): Boolean {
            val fragment = findFragmentByTag(TAG)
            return !(fragment != null && fragment.isVisible)
        }

        /**
         * Arguments are always set, even when args is null; onViewCreated reads them back under
         * "argsKey" on first creation.
         */
        fun newInstance(args: ProfileData? = null): Fragment {
            return ProfileFragmentCompose().apply {
                arguments = bundleOf("argsKey" to args)
            }
        }
    }
}
