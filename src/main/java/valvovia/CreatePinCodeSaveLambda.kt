/*
 * Stores a new PIN code through the controller's manager, as either the children or the adult
 * code, and dispatches a Save action with the outcome. When the service is unavailable, a
 * dedicated handler receives both a Fail and a Success action. Any other failure is dispatched as
 * Fail.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import kotlinx.coroutines.CancellationException
import one.premier.features.pincode.presentation.controllers.ICreatePinCodeController
import one.premier.features.pincode.presentation.ext.onServiceUnavailableException
import one.premier.features.pincode.presentation.stores.CreatePinCodeStore

internal suspend inline fun ICreatePinCodeController.save(
    inputCode: String,
    isChildrenCodeSteps: Boolean
) {
    try {
        with(manager) {
            if (isChildrenCodeSteps) enableChildrenCode(inputCode)
            else enableAdultCode(inputCode)
        }
        dispatcher.handle(
            CreatePinCodeStore.CreatePinCodeAction.Save(Success(Unit))
        )
        // These two calls run only after Success has been dispatched. If either of them throws, a
        // catch block below also dispatches Fail.
        manager.setRequiredOtpVerify(false)
        manager.updateSkipAgeRestrictedTimeOut()
    } catch (e: ServiceUnavailableException) {
        val action = CreatePinCodeStore.CreatePinCodeAction.Save(Fail(e))
        val success = CreatePinCodeStore.CreatePinCodeAction.Save(Success(Unit))
        onServiceUnavailableException(action, success, manager)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        dispatcher.handle(
            CreatePinCodeStore.CreatePinCodeAction.Save(Fail(e))
        )
    }
}
