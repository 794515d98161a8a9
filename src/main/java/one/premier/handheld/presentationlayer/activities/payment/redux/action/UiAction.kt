/*
 * Actions raised by the screen itself; OnCreate is the only one.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.action

sealed interface UiAction : PaymentLauncherAction {
    object OnCreate : UiAction
}
