/*
 * When the settings button is pressed, passes FeatureScreen.DownloadsSettingsFeatureScreen to the
 * router's replaceScreen. The presenter sends nothing to its view.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper

import javax.inject.Inject

@InjectViewState
class OnlyWifiNotificationPresenter @Inject constructor(
    private val router: RouterWrapper,
) : BasePresenter<OnlyWifiNotificationView>() {
    fun onSettingsIntentPressed() {
        router.replaceScreen(FeatureScreen.DownloadsSettingsFeatureScreen)
    }
}
