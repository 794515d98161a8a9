/*
 * Builds one component of the PIN restore dialog, picked by kind: navigation over the view
 * flipper, OTP request on the enter-code layout, or new PIN entry. Each branch pairs a view
 * binding from holder.binding with a controller that it reads from the dialog's view model through
 * an accessor. It reads that controller on each call, so every invoke builds a new component.
 */
package valvovia

import android.widget.ViewFlipper
import gpm.tnt_premier.databinding.DialogPinEnterCodeBinding
import gpm.tnt_premier.databinding.DialogPinNewRestoreNewBinding
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.SettingsPinRestoreDialog
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.ISettingsPinRestoreNavigationController
import one.premier.handheld.presentationlayer.components.NavigationSettingsPinRestoreComponent
import one.premier.handheld.presentationlayer.components.NewPinCodeComponentNew
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

/** Creates the PIN restore dialog component selected by [kind]. */
class SettingsPinRestoreComponentFactory(
    @JvmField val holder: PinRestoreListener,
    @JvmField val dialog: SettingsPinRestoreDialog,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {

            0 -> {
                val viewFlipper: ViewFlipper = holder.binding.viewFlipper
                val navigationController: ISettingsPinRestoreNavigationController =
                    SettingsPinRestoreDialog.`_access$getViewModel`(dialog).navigationController
                NavigationSettingsPinRestoreComponent(viewFlipper, navigationController)
            }
            1 -> {
                val dialogPinEnterCode: DialogPinEnterCodeBinding = holder.binding.dialogPinEnterCode
                val requestOtpController: IRequestOtpController =
                    SettingsPinRestoreDialog.`_access$getViewModel`(dialog).requestOtpController
                // holder goes to the OTP and new-PIN components as a third argument, but not to
                // the navigation component.
                RequestOtpComponent(dialogPinEnterCode, requestOtpController, holder)
            }
            else -> {
                val dialogPinNewRestoreNew: DialogPinNewRestoreNewBinding = holder.binding.dialogPinNewRestoreNew
                val newPinController: INewPinCodeController =
                    SettingsPinRestoreDialog.`_access$getViewModel`(dialog).newPinController
                NewPinCodeComponentNew(dialogPinNewRestoreNew, newPinController, holder)
            }
        }
}
