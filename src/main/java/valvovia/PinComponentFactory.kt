/*
 * Builds one of three PIN dialog components, picked by kind. Each takes views from the listener's
 * binding, a controller from the dialog fragment's view model, and the listener itself, so both
 * objects must be set up before invoke is called.
 */
package valvovia

import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import gpm.tnt_premier.smsAuthorization.PinContentCreationListener
import one.premier.handheld.presentationlayer.components.CreatePinCodeNewComponent
import one.premier.handheld.presentationlayer.components.PinCodeNavigationComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

internal class PinComponentFactory(
    private val bindings: PinContentCreationListener,
    private val dialogFragment: PinContentCreationDialogFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * A new component is built on every call. The return type is Any, so callers must cast to the
     * type that matches the kind they passed.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0 drives navigation across the view flipper.
        0 -> PinCodeNavigationComponent(
            bindings.binding.viewFlipper,
            dialogFragment.viewModel.pinCreationNavigationController,
            bindings
        )
        // Kind 1 uses the code-entry view, and any other kind gets both the set and confirm views
        // for a new PIN.
        1 -> RequestOtpComponent(
            bindings.binding.dialogPinEnterCode,
            dialogFragment.viewModel.requestOtpController,
            bindings
        )
        else -> CreatePinCodeNewComponent(
            bindings.binding.dialogPinSetNew,
            bindings.binding.dialogPinConfirmNew,
            dialogFragment.viewModel.createPinCodeController,
            bindings
        )
    }

}
