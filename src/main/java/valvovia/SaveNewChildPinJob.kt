/*
 * Saves a new child PIN through the controller's manager and reports the outcome as a
 * CreateNewChildPinAction.Save on the controller's dispatcher.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import one.premier.features.pincode.presentation.controllers.ICreateNewChildPinController
import one.premier.features.pincode.presentation.ext.onServiceUnavailableException
import one.premier.features.pincode.presentation.stores.CreateNewChildPinStore.CreateNewChildPinAction

suspend fun saveNewChildPinJob(controller: ICreateNewChildPinController, pin: String) {
    try {
        controller.manager.saveNewPinCode(pin)
        controller.dispatcher.handle(CreateNewChildPinAction.Save(Success(Unit)))
        // These run after Success is dispatched, so if either throws, the generic catch below
        // still dispatches a Fail afterwards.
        controller.manager.setRequiredOtpVerify(false)
        controller.manager.updateSkipAgeRestrictedTimeOut()
    } catch (e: ServiceUnavailableException) {
        // Instead of dispatching directly, this case hands ready-made Fail and Success actions and
        // the manager to onServiceUnavailableException.
        controller.onServiceUnavailableException(
            CreateNewChildPinAction.Save(Fail(e)),
            CreateNewChildPinAction.Save(Success(Unit)),
            controller.manager
        )
    } catch (throwable: Throwable) {
        controller.dispatcher.handle(CreateNewChildPinAction.Save(Fail(throwable)))
    }
}
