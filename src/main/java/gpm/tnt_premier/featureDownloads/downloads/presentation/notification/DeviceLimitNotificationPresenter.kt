/*
 * Presenter for the device-limit notification; Dagger supplies RouterWrapper, and
 * onToListOfDevicesPressed routes to the downloads devices settings screen.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class DeviceLimitNotificationPresenter @Inject constructor(private val router: RouterWrapper) :
    BasePresenter<DeviceLimitNotificationView>() {
    fun onToListOfDevicesPressed() {
        // Uses replaceScreen, where the network-unavailable presenter calls navigateTo.
        router.replaceScreen(FeatureScreen.DownloadsDevicesSettingsFeatureScreen)
    }
}
