/*
 * Runs the child pin shutdown in a fixed order: disable, dispatch Success, clear the OTP
 * requirement, refresh the age-restriction timeout, then actualize pin settings, with one catch
 * covering every step.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import one.premier.features.pincode.presentation.controllers.ICreateNewChildPinController
import one.premier.features.pincode.presentation.stores.CreateNewChildPinStore

/**
 * Disables the child pin code and reports success or failure to the dispatcher.
 */
internal class DisableChildPinCoroutine (
    private val controller: ICreateNewChildPinController
) {
    suspend fun run() {
        try {
            controller.manager.disableChildrenCode()
            // Success goes out before the follow-up updates, so a throw in them dispatches Fail
            // after Success has already been sent.
            controller.dispatcher.handle(
                CreateNewChildPinStore.CreateNewChildPinAction.Disable(
                    Success(Unit)
                )
            )
            controller.manager.let {
                it.setRequiredOtpVerify(false)
                it.updateSkipAgeRestrictedTimeOut()
            }
            controller.manager.actualizeUserPinSettings()
        }catch (ex: Throwable){
            // Catching Throwable also catches coroutine cancellation, which is reported as Fail
            // and not rethrown.
            controller.dispatcher.handle(
                CreateNewChildPinStore.CreateNewChildPinAction.Disable(
                    Fail(ex)
                )
            )
        }
    }
}
