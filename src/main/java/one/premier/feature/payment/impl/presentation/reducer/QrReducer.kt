/*
 * Stores QR data for three cases: the secure-payment QR, the agreement QR and the SBP QR. The
 * first two each replace one top-level field. The SBP case sets the QR together with its
 * confirmation data inside sbpQrState, so both values always come from the same action.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class QrReducer : PaymentReducer<PaymentUpdateAction.QrUpdate> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.QrUpdate,
    ): PaymentState {
        return when (action) {
            is PaymentUpdateAction.QrUpdate.SecurePayment -> {
                currentState.copy(
                    qrSecure = action.qr
                )
            }
            is PaymentUpdateAction.QrUpdate.Agreement -> {
                currentState.copy(
                    qrAgreement = action.qr
                )
            }
            is PaymentUpdateAction.QrUpdate.Sbp -> {
                // copy keeps any other fields of sbpQrState.
                currentState.copy(sbpQrState = currentState.sbpQrState.copy(
                    qr = action.qr,
                    confirmationData = action.confirmationData
                ))
            }
        }
    }
}
