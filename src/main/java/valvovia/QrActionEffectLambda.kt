/*
 * Handles QR-related payment actions by generating QR bitmaps and dispatching state-update and
 * navigation actions through the middleware's dispatcher. The SBP actions act only when the
 * focused footer payment method is SBP, and they update both the saved-card pay method and the QR
 * state. The agreement and secure-confirmation actions always navigate and produce a QR. Bitmap
 * failures are wrapped in a Result rather than thrown.
 */
package valvovia

import android.graphics.Bitmap
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.entity.SbpState
import one.premier.feature.payment.impl.presentation.entity.isSbp
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.QrActionMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

private suspend fun qrActionEffectLambda(qr: PaymentFeatureAction.Qr, state: PaymentState, middleware: QrActionMiddleware) {
    val payMethodsState = state.payMethods
    when (qr) {
        is PaymentFeatureAction.Qr.Sbp -> {
            if (payMethodsState.focusedFooterPaymentMethod != null) {
                if (payMethodsState.focusedFooterPaymentMethod!!.isSbp()) {
                    val qrSbpState = state.sbpQrState
                    val qrData = qrSbpState.qr
                    val confirmationData = qr.confirmation
                    val confirmationDataRef = qrSbpState.confirmationData
                    // A bitmap is regenerated only if the confirmation changed or no bitmap is
                    // held yet. For example, the same confirmation with an earlier failed result
                    // still regenerates, because getOrNull returns null.
                    if (confirmationDataRef != confirmationData || qrData.getOrNull() == null) {
                        // A failure from bitmap generation becomes a failed Result and is
                        // dispatched exactly like a success.
                        val bitmapResult = runCatching { middleware.qrCodeFeature.getQrCodeBitmap(qr.confirmation, 374) }
                        middleware.dispatcher.dispatch(
                            PaymentFeatureAction.SavedCards.Change(
                                PayMethod.Sbp(SbpState.Qr(bitmapResult))
                            )
                        )
                        middleware.dispatcher.dispatch(
                            PaymentUpdateAction.QrUpdate.Sbp(bitmapResult, qr.confirmation)
                        )
                    } else {
                        // Reuses the QR result already held and only refreshes the pay method.
                        middleware.dispatcher.dispatch(
                            PaymentFeatureAction.SavedCards.Change(
                                PayMethod.Sbp(SbpState.Qr(state.sbpQrState.qr))
                            )
                        )
                    }
                }
            }
        }
        PaymentFeatureAction.Qr.SbpFail -> {
            if (payMethodsState.focusedFooterPaymentMethod != null) {
                if (payMethodsState.focusedFooterPaymentMethod!!.isSbp()) {
                    // Builds a failed Result from the shared sbpFailError and dispatches it with a
                    // null confirmation.
                    val failureResult = Result.failure<Bitmap>(QrActionMiddleware.sbpFailError)
                    middleware.dispatcher.dispatch(
                        PaymentFeatureAction.SavedCards.Change(PayMethod.Sbp(SbpState.Qr(failureResult)))
                    )
                    middleware.dispatcher.dispatch(
                        PaymentUpdateAction.QrUpdate.Sbp(failureResult, null)
                    )
                }
            }
        }
        is PaymentFeatureAction.Qr.Agreement -> {
            // Navigation is dispatched before the config lookup and the bitmap generation.
            middleware.dispatcher.dispatch(
                PaymentFeatureAction.PaymentSideEffect.NavigateTo("AGREEMENT_PAGE")
            )
            // If the config fails to load or has no agreement data, orEmpty supplies an empty
            // string, which is still passed to the QR generator.
            val agreementUrl =
                middleware.configProvider.getAppConfig().getOrNull()?.agreement?.agreementUrl.orEmpty()

            val resultData = runCatching { middleware.qrCodeFeature.getQrCodeBitmap(agreementUrl, 430) }
            middleware.dispatcher.dispatch(PaymentUpdateAction.QrUpdate.Agreement(resultData))
        }
        is PaymentFeatureAction.Qr.SecureConfirmation -> {
            val qrCodeBitmap = runCatching {
                middleware.qrCodeFeature.getQrCodeBitmap(qr.confirmation, 306)
            }
            // The QR update is dispatched before the navigation here, the reverse of the agreement
            // branch.
            middleware.dispatcher.dispatch(PaymentUpdateAction.QrUpdate.SecurePayment(qrCodeBitmap))
            val popUp = SideEffect.Navigate.PopUpConfig("BILLING_PAGE")
            middleware.dispatcher.dispatch(
                PaymentFeatureAction.PaymentSideEffect.NavigateTo("QR_PAGE", popUp)
            )
        }
    }
}
