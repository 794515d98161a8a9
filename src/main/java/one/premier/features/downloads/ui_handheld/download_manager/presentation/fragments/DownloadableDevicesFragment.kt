/*
 * Shows a Compose page that lists download devices from a view model and lets the user delete
 * them. When the fragment is destroyed, it reports back to the caller through a dispatcher taken
 * from the root Koin scope. newInstance stores the screen arguments under a fixed key, and
 * onDestroy reads them back with that key to put the caller's identifier in the result.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenArgs
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenResult
import valvovia.rootKoinScope
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContent
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.DownloadDeviceSettingsViewModel

class DownloadableDevicesFragment : AbstractComposeFragment() {

    companion object {
        const val TAG = "DownloadsDevicesFragment"

        fun newInstance(args: DownloadableDevicesScreenArgs): DownloadableDevicesFragment {
            return DownloadableDevicesFragment().apply {
                // This key must match the one read in onDestroy, where a missing value makes
                // checkNotNull throw.
                arguments = bundleOf("DownloadableDevicesArgs" to args)
            }
        }
    }

    private val viewModel by viewModels<DownloadDeviceSettingsViewModel>()
    /**
     * Resolved when the fragment is constructed, not lazily.
     */
    private val screenResultDispatcher: ScreenResultDispatcher = rootKoinScope().get()

    @Composable
    override fun Content(bundle: Bundle?) {
        // Collected as Compose state, so the page recomposes whenever the view model emits a new
        // device list.
        val devices = viewModel.devicesItems().collectAsState()
        DownloadDeviceSettingsPageContent(
            deviceItems = devices,
            onBackPressed = { parentFragmentManager.popBackStack() },
            onDeleteDeviceClicked = viewModel::onDeviceDeleted,
        )
    }

    override fun onDestroy() {
        // requireArguments throws if the fragment was created without arguments, for example when
        // newInstance was bypassed.
        val screenArgs = checkNotNull(
            BundleCompat.getSerializable(
                /* bundle = */ requireArguments(),
                /* key = */ "DownloadableDevicesArgs",
                /* clazz = */ DownloadableDevicesScreenArgs::class.java,
            )
        ) { "DownloadableDevicesScreenArgs must not be null" }
        // For example, if the user deletes one device and then leaves, isSuccess is whatever
        // wasDeviceDeleted now holds.
        val result = DownloadableDevicesScreenResult(
            isSuccess = viewModel.wasDeviceDeleted,
            identifier = screenArgs.identifier,
        )

        // The result is sent on every destroy that is not a configuration change, before
        // super.onDestroy, and carries whether a device was deleted plus the caller's identifier.
        if (activity?.isChangingConfigurations != true) {
            screenResultDispatcher.dispatch(result = result)
        }
        super.onDestroy()
    }
}
