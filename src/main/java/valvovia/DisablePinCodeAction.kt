/*
 * Turns off the children or adult PIN code through the controller's manager, clears the OTP
 * requirement and resets the skip timeout, then dispatches one navigation action that describes
 * the outcome.
 */
package valvovia

import one.premier.base.common.IAction
import one.premier.features.pincode.presentation.controllers.ISettingsPinDisablingNavigationController
import one.premier.features.pincode.presentation.stores.SettingsPinDisablingNavigationStore

class DisablePinCodeAction(
    val childrenMode: Boolean,
    val controller: ISettingsPinDisablingNavigationController
) {
    suspend operator fun invoke() {
        // The three manager calls run in order; if any of them throws, the remaining calls are
        // skipped and the Throwable becomes a Fail action carrying the error handler's result.
        val action: IAction = try {
            if (childrenMode) {
                controller.manager.disableChildrenCode()
            } else {
                controller.manager.disableAdultCode()
            }
            controller.manager.setRequiredOtpVerify(false)
            controller.manager.resetSkipAgeRestrictedTimeOut()
            SettingsPinDisablingNavigationStore.OpenScreen(
                SettingsPinDisablingNavigationStore.SuccessScreen(
                    childrenMode)
            )
        } catch (e: Throwable) {
            SettingsPinDisablingNavigationStore.Fail(
                controller.errorHandler.handleWithMessage(e,
                    "ISettingsPinDisablingNavigationController")
            )
        }
        controller.dispatcher.handle(action)
    }
}
