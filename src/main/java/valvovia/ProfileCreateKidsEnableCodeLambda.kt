/*
 * Sets up the children code for a new kids profile and then creates the profile, reporting
 * progress as CreatePin actions to the controller's dispatcher. When the state says to exit
 * without a PIN, the code step is skipped and only the profile is created.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import one.premier.features.profilecreate.presentation.controllers.ProfileCreateKidsControllerImpl
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore

class ProfileCreateKidsEnableCodeLambda(private val controller: ProfileCreateKidsControllerImpl, private val childrenCode: String) {
  suspend operator fun invoke() {
    try {
        if (!controller.state().value.isExitWithoutPin) {
            controller.dispatcher.handle(ProfileCreateKidsStore.Actions.CreatePin(Pending()))
            try {
                controller.contentAccessManager.enableChildrenCode(childrenCode)
            } catch (e: ServiceUnavailableException) {
                controller.dispatcher.handle(ProfileCreateKidsStore.Actions.CreatePin(Fail(e)))
                // A ServiceUnavailableException is shown as Fail for 500 ms. After that, Success
                // is still dispatched and profile creation goes ahead.
                delay(500)
            }
            controller.dispatcher.handle(ProfileCreateKidsStore.Actions.CreatePin(Success(Unit)))
        }
        controller.createChildProfile()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        controller.dispatcher.handle(
            ProfileCreateKidsStore.Actions.CreatePin(
                Fail(e)
            )
        )
    }
  }
}
