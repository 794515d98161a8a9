/*
 * Creates one of four child-PIN dialog components on demand, chosen by order. Each one binds a
 * view from the parent's binding to a controller from the dialog's view model. Orders 0 to 2 give
 * the PIN request, OTP request and view-flipper navigation components. Any other order creates the
 * new-PIN component.
 */
package valvovia

import one.premier.handheld.presentationlayer.components.ChildPinProfileExitNavigationComponent
import one.premier.handheld.presentationlayer.components.CreateNewChildPinComponent
import one.premier.handheld.presentationlayer.components.RequestOtpChildComponent
import one.premier.handheld.presentationlayer.components.RequestPinCodeChildComponent
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment

@Suppress("MagicNumber")
internal class ChildPinLazyInitializer(
    val parent: ChildPinProfileExitListener,
    val dialog: ChildPinProfileExitDialogFragment,
    val order : Int
    ) : Function0<Any> {
    /**
     * An order outside 0..2 does not fail; it falls through to CreateNewChildPinComponent.
     */
    override fun invoke(): Any = when (order) {
        0 -> RequestPinCodeChildComponent(
            parent.binding.dialogChildPinRequest,
            dialog.viewModel.requestPinCodeController,
            parent,
        )

        1 -> RequestOtpChildComponent(
            parent.binding.dialogPinEnterCode,
            dialog.viewModel.requestOtpController,
            parent,
        )

        2 -> ChildPinProfileExitNavigationComponent(
            parent.binding.viewFlipper,
            dialog.viewModel.navigationController,
        )

        else -> CreateNewChildPinComponent(
            parent.binding.dialogChildNewPinCreate,
            parent.binding.dialogChildNewPinConfirm,
            dialog.viewModel.createNewChildPinController,
            parent
        )
    }
}
