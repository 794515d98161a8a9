/*
 * Declares the reducer type for the payment launcher: state is fixed to PaymentLauncherState, and
 * each implementation picks one PaymentLauncherAction subtype.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.base

import one.premier.base.redux.api.IReducer
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction

internal interface PaymentLauncherReducer<Action : PaymentLauncherAction> : IReducer<PaymentLauncherState, Action>
