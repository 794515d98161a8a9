/*
 * Function adapter that forwards an entered PIN string to the controller's confirmPin.
 */
package valvovia

import one.premier.features.profilecreate.presentation.controllers.IProfileCreateKidsController

class PinConfirmReference(
    private val owner: IProfileCreateKidsController,
) : Function1<String, Unit> {

    override fun invoke(pin: String) {
        owner.confirmPin(pin)
    }
}
