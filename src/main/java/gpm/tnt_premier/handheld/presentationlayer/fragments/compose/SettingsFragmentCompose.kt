package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.features.player.listeners.ObserveLifecycle
import one.premier.uikit.bundle

class SettingsFragmentCompose : AbstractComposeProfileScreenFragment() {
    private val viewModel: DownloadStorageViewModel by viewModels()

    /**
     * savedInstanceState is required by the override but not read here.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Registered on every recomposition; a new listener for the same key replaces the old one,
        // and it is removed when viewLifecycleOwner is destroyed. The key must match the one the
        // dialog's result is set under.
        childFragmentManager.setFragmentResultListener(
            "RemoveAccountDialog",
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean(RemoveAccountBaseDialogFragment.CHOICE_KEY)) {
                onLogout()
            }
        }

        // Deep links to notification settings open that page directly
        val startDestination = remember {
            // "DEEPLINK_PARAMS" must match the key written in newInstance, or the settings page is
            // always the start.
            val deepLinkParams = arguments?.let {
                BundleCompat.getSerializable(it, "DEEPLINK_PARAMS", DeepLinkParams::class.java)
            }
            if (deepLinkParams is DeepLinkParams.NotificationSettings) "NotificationsSettingsPage" else "SettingsPage"
        }
        val navController = rememberNavController()
        val settingsViewModel = viewModel<SettingsViewModel>()
        val settingsScreenTitle = R.string.settings_screen_title

        // Starts as None, so the effect does nothing until the view model emits.
        val postAuthScreen by settingsViewModel.observePostAuthScreen()
            .collectAsStateWithLifecycle(PostAuthScreen.None)
        // Restarts only when the value changes; emitting an equal value again does not navigate
        // twice.
        LaunchedMainEffect(postAuthScreen) {
            when (postAuthScreen) {
                PostAuthScreen.None -> {
                    // do nothing
                }

                PostAuthScreen.PaymentBottomSheetSuccess -> {
                    navigateToPaymentSuccessScreen()
                }

                is PostAuthScreen.PaymentBottomSheetSubscribed -> {
                    // The delegated state cannot be smart-cast, so it is re-cast here; if the
                    // value no longer matches, nothing happens.
                    val screen = (postAuthScreen as? PostAuthScreen.PaymentBottomSheetSubscribed)
                        ?: return@LaunchedMainEffect

                    navigateToPaymentApproveScreen(screen)
                }

                PostAuthScreen.Premium -> {
                    navigateToSubscription()
                }
            }
        }

        // Storage data is reloaded on every start, not only on first composition.
        ObserveLifecycle(onStarted = { viewModel.refresh() })

        NavHost(
            navController = navController,
            startDestination = startDestination,
            builder = {
                builder(
                    navController = navController,
                    settingsScreenTitle = settingsScreenTitle,
                    settingsViewModel = settingsViewModel,
                    onNavigateToRepairStorageScreen = { navigateToRepairStorageScreen() },
                    onNavigateToCarRegistrationScreen = { navigateToCarRegistrationScreen() },
                    onNavigateToInvitesScreen = { navigateToInvitesScreen() },
                    onNavigateToSubscriptionFragment = { navigateToSubscription() },
                    onNavigateToPaymentsScreen = { navigateToPaymentApproveScreen(it) },
                    onSettingsScreenBack = { onBackPressed() },
                    onLogout = { requestLogout() },
                    onRefresh = { viewModel.refresh() },
                )
            }
        )
    }

    override fun getScreen(): String = "settings"

    companion object {
        fun newInstance(mode: OpenMode, deepLinkParams: DeepLinkParams? = null): SettingsFragmentCompose {
            val fragment = SettingsFragmentCompose()
            fragment.arguments = bundle {
                mode bundleInto OPEN_MODE
                deepLinkParams bundleInto "DEEPLINK_PARAMS"
            }
            return fragment
        }
    }
}
