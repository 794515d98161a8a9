/*
 * Actions the payment launcher store reacts to: results of the auth and profile-switch steps, and
 * requests to run restriction or subscription checks.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.action

import one.premier.base.redux.api.IAction

sealed interface PaymentLauncherAction : IAction {
    data class AuthCompleted(val isSuccessful: Boolean): PaymentLauncherAction
    data class SwitchProfileCompleted(val isSuccessful: Boolean): PaymentLauncherAction
    data class CheckRestrictions(val isAuthFlowCompleted: Boolean = false): PaymentLauncherAction
    data class CheckSubscriptions(val isAuthFlowCompleted: Boolean = false): PaymentLauncherAction

}
