/*
 * Handles a service-unavailable error in any controller. It dispatches the fail action, waits 500
 * ms, dispatches the success action, and then refreshes the manager's skip timeout.
 */
package one.premier.features.pincode.presentation.ext

import kotlinx.coroutines.delay

import one.premier.base.common.IAction
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager

suspend fun IController<*>.onServiceUnavailableException(
    actionFail: IAction,
    actionSuccess: IAction,
    manager: ContentAccessManager,
) {
    dispatcher.handle(actionFail)
    delay(500L)
    dispatcher.handle(actionSuccess)
    manager.updateSkipAgeRestrictedTimeOut()
}
