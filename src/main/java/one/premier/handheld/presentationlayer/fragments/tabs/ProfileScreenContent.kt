package one.premier.handheld.presentationlayer.fragments.tabs

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickSignInEvent
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.dialogs.LogoutDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.ProfileEditedDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.stores.ProfileStore
import one.premier.features.profile.presentation.stores.ProfileStore.Navigation
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.ProfilePage
import one.premier.handheld.presentationlayer.compose.subscriptions.handleEvent
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import valvovia.NoSubscriptionsDialogAction

/**
 * The profile tab: the profile page and the subscriptions screen in one nav host. The profile
 * list and options are refreshed whenever the screen is started and after a profile change, and
 * the controller's navigation requests open their screens and dialogs from the hosting fragment.
 */
@Composable
internal fun ProfileScreenContent(
    controller: ProfileController,
    onboardingsObserver: IOnboardingsObserver,
    onProfileEvent: (ProfileFragmentCompose.ProfileEvent) -> Unit,
) {
    val context = LocalContext.current
    val fragment = LocalView.current.findFragment<ProfileFragmentCompose>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = rememberNavController()
    val profileRouter = koinInject<ProfileRouter>()
    val customTabsRouter = koinInject<ICustomTabsRouter>()
    val deeplinkHandler = koinInject<OnboardingActionLinkHandler>(named("TAG_DEEPLINK_HANDLER"))
    var subscriptionsType by remember { mutableStateOf<DeepLinkSubscriptionsType?>(null) }

    // An edited profile reports its new name, which the success dialog shows.
    val editProfileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val profileName = result.data?.getStringExtra("NEW_PROFILE_NAME")
        if (result.resultCode == Activity.RESULT_OK && profileName != null) {
            ProfileEditedDialog.newInstance(newProfileName = profileName)
                .showSingleDialog(fragment.childFragmentManager, "ProfileEditedDialog")
        }
    }

    LaunchedEffect(fragment, lifecycleOwner) {
        onboardingsObserver.observeOnboardingsDialogEvents(
            fragment = fragment,
            lifecycleOwner = lifecycleOwner,
            eventFlow = fragment.onboardingsConfigController.onboardingsEventFlow,
        )
    }

    LaunchedEffect(controller, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            controller.updateProfileInfo()
        }
    }

    LaunchedEffect(controller) {
        controller.store.actionFlow.collect { action ->
            when (action) {
                is ProfileStore.ProfileChanged -> controller.updateProfileInfo()
                is ProfileStore.Logout -> controller.updateProfileInfo()
                is ProfileStore.ShowMessage -> Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    LaunchedEffect(controller) {
        controller.store.eventFlow.collect { event ->
            val fragmentManager = fragment.childFragmentManager
            when (event) {
                is Navigation.CreateProfile -> context.startActivity(profileRouter.getCreateIntent(context))
                is Navigation.EditProfile -> editProfileLauncher.launch(profileRouter.getEditIntent(context, event.profile))
                is Navigation.SelectOrEditProfile -> editProfileLauncher.launch(profileRouter.getSelectOrEditIntent(context))
                is Navigation.Login -> {
                    // The tag lookup stops a repeated click from stacking a second SMS sign-in
                    // dialog and sending the sign-in analytics event twice.
                    if (fragmentManager.findFragmentByTag("SmsAuthDialogFragment") == null) {
                        AuthButtonClickSignInEvent("profile").send()
                        SmsAuthDialogFragment.newInstance(SsoFlowName.LOGIN_PROFILE)
                            .show(fragmentManager, "SmsAuthDialogFragment")
                    }
                }
                is Navigation.LogoutConfirm ->
                    LogoutDialog().showSingleDialog(fragmentManager, ProfileFragmentCompose.CONFIRM_LOG_OUT_TAG)
                is Navigation.ProfileScreen -> fragment.appNavigator.openProfileScreen(event.type)
                is Navigation.Subscriptions -> {
                    subscriptionsType = event.type
                    navController.navigate(ProfileFragmentCompose.ROUTE)
                }
                is Navigation.ChildPinExit -> ChildPinProfileExitDialogFragment.newInstance(event.profile)
                    .showSingleDialog(fragmentManager, "ChildPinProfileExitDialogFragment")
                is Navigation.PromoCode -> if (fragmentManager.findFragmentByTag(PromoCodeDialog.TAG) == null) {
                    PromoCodeDialog().show(fragmentManager, PromoCodeDialog.TAG)
                }
                is Navigation.NoSubscriptions -> NoSubscriptionsDialogAction(fragment)(showNoSubscriptions = true)
                is Navigation.GracePeriod -> GracePeriodDialog.newInstance(event.subscriptionId)
                    .showSingleDialog(fragmentManager, "GracePeriodDialog")
            }
        }
    }

    NavHost(navController = navController, startDestination = ProfilePage.TAG) {
        composable(ProfilePage.TAG) {
            val page = remember(controller, navController) {
                ProfilePage(title = null, controller = controller, navController = navController, listener = onProfileEvent)
            }
            page.Create()
        }
        composable(ProfileFragmentCompose.ROUTE) {
            // The screen's events go to the program's handler, which opens their screens and
            // dialogs (payment, cancellation, special offer...); support is the feedback mail. The
            // feature is looked up when its screen opens.
            val feedbackViewModel = viewModel<FeedbackViewModel>()
            koinInject<SubscriptionsHandheldUiFeature>().Content(
                subscriptionsType,
                onEvent = { event, effect ->
                    handleEvent(
                        event, effect, context, fragment.appNavigator, fragment.navigator, navController,
                        deeplinkHandler, customTabsRouter, feedbackViewModel::send,
                    )
                },
                onShowcaseItem = { ShowcasesClickListener(context, fragment.appNavigator).onClick(it) },
            )
        }
    }
}
