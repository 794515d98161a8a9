/*
 * Binds the generic reducer contract to PaymentState, so every payment reducer turns a
 * PaymentState and one action subtype into a new PaymentState.
 */
package one.premier.feature.payment.impl.presentation.reducer.base

import one.premier.base.redux.api.IReducer
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal interface PaymentReducer<Action : PaymentAction> : IReducer<PaymentState, Action>
