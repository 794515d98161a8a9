package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore

/**
 * The check of an entered adult pin, run by IRequestPinCodeController.onConfirmPinClick: the
 * server's answer goes to the store as Success or Fail.
 */
internal class ConfirmPinCodeAction(
    val pinCode: String,
    val controller: IRequestPinCodeController,
) {
    suspend operator fun invoke() {
        val state: States<Unit> = try {
            controller.manager.checkAdultCode(pinCode)
            // A confirmed pin is not asked for again until the skip period has run out.
            controller.manager.updateSkipAgeRestrictedTimeOut()
            Success(Unit)
        } catch (e: Throwable) {
            Fail(e)
        }
        controller.dispatcher.handle(RequestPinCodeStore.Action(state))
    }
}
