/*
 * Presenter for the network-unavailable notification; with the injected RouterWrapper,
 * onOpenDownloadsPressed moves to the downloads screen.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class NetworkUnavailableNotificationPresenter @Inject constructor(private val router: RouterWrapper) : BasePresenter<NetworkUnavailableNotificationView>() {
    fun onOpenDownloadsPressed() {
        // Uses navigateTo, where the device-limit presenter calls replaceScreen instead.
        router.navigateTo(FeatureScreen.DownloadsFeatureScreen)
    }

    fun onTryAgainPressed() {
    }
}
