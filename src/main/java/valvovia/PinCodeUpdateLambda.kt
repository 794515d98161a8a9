/*
 * Saves the controller's current PIN through its ContentAccessManager and reports the outcome to
 * the controller's dispatcher as a NewPinCodeStore.UpdateRequest. After a successful save it
 * dispatches Success, then clears the OTP-required flag and updates the age-restricted skip
 * timeout. A ServiceUnavailableException goes to onServiceUnavailableException with both a Fail
 * and a Success request, and any other throwable dispatches Fail.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException

import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.ext.onServiceUnavailableException
import one.premier.features.pincode.presentation.stores.NewPinCodeStore

suspend fun pinCodeUpdateLambda(controller: INewPinCodeController) {
    try {
        val pinCodeManager: ContentAccessManager = controller.manager
        // A null pin throws NullPointerException here, which the Throwable handler turns into a
        // Fail request.
        val pinCode: String = controller.currentValue.pin!!

        pinCodeManager.saveNewPinCode(pinCode)

        controller.dispatcher.handle(NewPinCodeStore.UpdateRequest(Success(Unit)))

        // Runs only after the save has returned and Success has been dispatched, so a throw here
        // leads to a Fail request after the Success one.
        controller.manager.setRequiredOtpVerify(false)
        controller.manager.updateSkipAgeRestrictedTimeOut()

    } catch (exception: ServiceUnavailableException) {
        controller.onServiceUnavailableException(
            NewPinCodeStore.UpdateRequest(Fail(exception)),
            NewPinCodeStore.UpdateRequest(Success(Unit)),
            controller.manager
        )

    } catch (exception: Throwable) {
        controller.dispatcher.handle(NewPinCodeStore.UpdateRequest(Fail(exception)))
    }
}
