/*
 * Hosts a Compose settings screen in a fragment, switching between four pages through a NavHost
 * whose start route is picked once from the deep-link argument that newInstance stores. A
 * fragment-scoped download storage view model is refreshed on every start and handed to the main
 * settings page, while one SettingsViewModel is shared by the main and notifications pages. A
 * result listener on the child fragment manager reacts to an account-removal dialog by resetting
 * navigation and optionally opening SMS sign-in.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.features.player.listeners.ObserveLifecycle
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageAction
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.featureBase.ui.extensions.bundle
import gpm.tnt_premier.featureBase.ui.extensions.put
import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadDeviceSettingsPage
import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadQualitySettingsPage
import gpm.tnt_premier.handheld.presentationlayer.components.pages.SettingsPage
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.compose.pages.notifications.NotificationsSettingsPage
import androidx.navigation.compose.composable
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity

class SettingsFragmentCompose : AbstractComposeProfileScreenFragment() {
    /**
     * Scoped to this fragment, so the instance refreshed in onStart is the same one SettingsPage
     * receives.
     */
    private val viewModel: DownloadStorageViewModel by viewModels()

    @Suppress("UNUSED_PARAMETER")
    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // This runs on each recomposition, and registering again for the same key replaces the
        // earlier listener rather than adding a second one.
        childFragmentManager.setFragmentResultListener(
            "RemoveAccountDialog",
            viewLifecycleOwner
        ) { _, result ->
            // With no navigator the stack is not reset, but the navigation below still runs.
            AbstractNavigator.fromContext(requireActivity())?.backToRoot()
            // A missing flag reads as false, which leads to the profile screen.
            if (result.getBoolean("NAV_BACK_TO_MAIN", false)) {
                appNavigator.openMainScreen()
            } else {
                appNavigator.navigate(DeepLinkParams.Profile())
            }
            if (result.getBoolean("NAV_TO_AUTH", false)) {
                // This check is independent of the branch above, so sign-in can open after either
                // the main screen or the profile screen.
                SmsAuthDialogFragment.newInstance().showSingleDialog(parentFragmentManager, "SmsAuthDialogFragment")
            }
        }

        // Deep links to notification settings open that page directly
        val startDestination = remember {
            val deepLinkParams = arguments?.let {
                // With no arguments or no stored params this is null, and the start page becomes
                // "SettingsPage".
                BundleCompat.getSerializable(it, "DEEPLINK_PARAMS", DeepLinkParams::class.java)
            }
            // For example, newInstance(mode, a DeepLinkParams.NotificationSettings value) starts
            // on "NotificationsSettingsPage", and any other params start on "SettingsPage".
            if (deepLinkParams is DeepLinkParams.NotificationSettings) "NotificationsSettingsPage" else "SettingsPage"
        }
        val navController = rememberNavController()
        // The same instance goes to SettingsPage and to the notifications page, which takes its
        // notificationsSettingsController.
        val settingsViewModel = viewModel<SettingsViewModel>()
        val settingsScreenTitle = R.string.settings_screen_title

        // withAnimation is true, so each return to the started state refreshes storage with
        // animation.
        ObserveLifecycle(onStart = { viewModel.dispatch(StorageAction.UpdateStorageState(withAnimation = true)) })

        NavHost(
            navController = navController,
            startDestination = startDestination,
            builder = {
                composable("SettingsPage") {
                    SettingsPage(settingsScreenTitle, settingsViewModel, viewModel, navController, profileScreenViewModel, childFragmentManager).Create()
                }
                composable("DownloadDeviceSettingsPage") {
                    DownloadDeviceSettingsPage(navController).Create()
                }
                composable("DownloadQualitySettingsPage") {
                    DownloadQualitySettingsPage(navController).Create()
                }
                composable("NotificationsSettingsPage") {
                    // The last argument is a callback that starts DownloadsActivity from this
                    // fragment's context.
                    NotificationsSettingsPage(
                        navController,
                        settingsViewModel.notificationsSettingsController,
                        ::launchProfileSelect,
                        profileScreenViewModel,
                        { startActivity(DownloadsActivity.newIntent(requireContext())) },
                    ).Create()
                }
            }
        )
    }

    /**
     * Fixed identifier for this screen, exposed through the base class property.
     */
    override val screen: String = "settings"

    companion object {
        /**
         * Only written here; Content reads the deep-link key instead.
         */
        private const val OPEN_MODE = "open_mode"

        fun newInstance(mode: OpenMode, deepLinkParams: DeepLinkParams? = null): SettingsFragmentCompose {
            val fragment = SettingsFragmentCompose()
            fragment.arguments = bundle {
                put(OPEN_MODE, mode)
                // The key must equal the literal read in Content, and a null value is skipped so
                // the default start page is used.
                deepLinkParams?.let { put("DEEPLINK_PARAMS", it) }
            }
            return fragment
        }
    }
}
