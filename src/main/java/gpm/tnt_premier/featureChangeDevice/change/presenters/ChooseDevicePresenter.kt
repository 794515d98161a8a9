/*
 * Drives the device-choice screen of the replace-device flow. Picking a device opens a confirm
 * dialog carrying the device id. A positive answer swaps that dialog for a progress dialog. A
 * negative answer or back logs out and clears the replace-device flag in CredentialHolder. Dialogs
 * use the local router; the outer router only exits.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.auth.ChangeDeviceStatus
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureChangeDevice.R
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class ChooseDevicePresenter @Inject constructor(private val router: RouterWrapper, private val authInteractor: AuthInteractor, @LocalRouter private val localRouter: RouterWrapper, private val resourceManager: ResourceManager, private val params:ReplaceDeviceParams, private val credentialHolder: CredentialHolder) :
    BasePresenter<ChangeDeviceView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Log.d("ChooseDevicePresenter", "onFirstViewAttach")
    }

    fun onDeviceSelect(item: ItemDevice) {
        // The text includes the device name and transitData holds its id; the tag must match the
        // one checked in onClickPositiveBtnDialog.
        localRouter.openDialog(FeatureScreen.InfoDialogFeatureScreen(resourceManager.getString(R.string.change_device_dialog_content, item.name), "", resourceManager.getString(R.string.change_device_prompt_confirm), resourceManager.getString(R.string.change_device_prompt_cancel), transitData = item.id), "confirm dialog")
    }
    fun onClickBack() {
        Log.d("ChooseDevicePresenter", "onClickBack")
        authInteractor.innerLogout()
        credentialHolder.setNeedReplaceDevice(false)
        // Logout and flag reset happen for any params, but only LoggedUser exits and gets CANCEL,
        // published after exit.
        if(params is ReplaceDeviceParams.LoggedUser) {
            val status = ChangeDeviceStatus.CANCEL
            Log.d("ChooseDevicePresenter", "exitAndNotify")
            router.exit()
            authInteractor.publishChangeDeviceStatus(status)
        }
    }
    /**
     * Acts the same for any tag: logs out and closes the dialog with that tag.
     */
    fun onClickNegativeBtnDialog(tag:String, transitData: Any?) {
        Log.d("ChooseDevicePresenter", "onClickNegativeBtnDialog")
        authInteractor.innerLogout()
        localRouter.closeDialog(tag)
        credentialHolder.setNeedReplaceDevice(false)
    }

    fun onClickPositiveBtnDialog(tag:String, transitData: Any?) {
        Log.d("ChooseDevicePresenter", "onClickNegativeBtnDialog")
        // Only the confirm tag is handled; any other tag does nothing.
        when(tag) {
            "confirm dialog" -> {
                localRouter.closeDialog("confirm dialog")
                localRouter.openDialog(FeatureScreen.ProgressDialogFeatureScreen(), "progress dialog")
            }
        }
    }
}
