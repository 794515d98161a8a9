/*
 * Turns QR actions into QR bitmaps and dispatches each outcome, wrapped in a Result, in a matching
 * QrUpdate action. Each action is handled in a coroutine on the given scope. The cases are SBP
 * confirmations, SBP failures, secure-payment confirmations and the agreement link. Secure-payment
 * and agreement QRs go through createQr, which turns both thrown errors and a null bitmap into a
 * failure. A missing agreement URL is reported with the shared error.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import android.graphics.Bitmap

import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.qrcode.QrCodeFeature

internal class QrActionMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val scope: CoroutineScope,
    private val qrCodeFeature: QrCodeFeature,
    private val configProvider: IAppConfigProvider,
) : BasePaymentMiddleware<PaymentFeatureAction.Qr>(dispatcher) {

    companion object {
        /**
         * Pixel size passed for secure-payment QRs.
         */
        @Deprecated("В новом флоу назначение игнорируется, возможно надо доработать на беке")
        const val PAYMENT_QR_SIZE = 306

        /**
         * Pixel size passed for SBP QRs.
         */
        @Deprecated("В новом флоу назначение игнорируется, возможно надо доработать на беке")
        const val SBP_QR_SIZE = 374

        /**
         * Pixel size passed for agreement QRs.
         */
        @Deprecated("В новом флоу назначение игнорируется, возможно надо доработать на беке")
        const val DEFAULT_QR_SIZE = 430

        /**
         * One exception instance is created once and shared by every error dispatch, including
         * secure-payment and agreement QR failures.
         */
        private val sbpQrError = IllegalStateException("Failed to create SBP QR")
    }

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.Qr) {
        // Every branch dispatches exactly one QrUpdate, so the state receives an answer even when
        // QR creation fails.
        scope.launch {
            when (action) {
                is PaymentFeatureAction.Qr.Sbp -> {
                    // The confirmation data is stored with its QR, whether or not the QR was made.
                    val qr = runCatching { qrCodeFeature.getQrCodeBitmap(action.confirmation, SBP_QR_SIZE) }
                    // Unlike createQr, this path keeps a null bitmap as a success. Only a thrown
                    // error becomes a failure.
                    dispatcher.dispatch(PaymentUpdateAction.QrUpdate.Sbp(qr, action.confirmation))
                }

                PaymentFeatureAction.Qr.SbpFail -> {
                    // No confirmation exists for this action, so null is stored beside the shared
                    // failure.
                    dispatcher.dispatch(PaymentUpdateAction.QrUpdate.Sbp(Result.failure(sbpQrError), null))
                }

                is PaymentFeatureAction.Qr.SecureConfirmation -> {
                    val qr = createQr(action.confirmation, PAYMENT_QR_SIZE)
                    dispatcher.dispatch(PaymentUpdateAction.QrUpdate.SecurePayment(qr))
                }

                PaymentFeatureAction.Qr.Agreement -> {
                    // The agreement QR links to the agreement page named in the app config.
                    val agreementUrl = configProvider.getAppConfig().getOrNull()?.agreement?.agreementUrl
                    // A failed config load, a missing agreement section or a null URL all end in
                    // the shared failure instead of a QR.
                    val qr = agreementUrl?.let { createQr(it, DEFAULT_QR_SIZE) } ?: Result.failure(sbpQrError)
                    dispatcher.dispatch(PaymentUpdateAction.QrUpdate.Agreement(qr))
                }
            }
        }
    }

    // A QR that could not be made is reported as a failure.
    private suspend fun createQr(content: String, sizePx: Int): Result<Bitmap> =
        runCatching { qrCodeFeature.getQrCodeBitmap(content, sizePx) }
            .mapCatching { it ?: throw sbpQrError }
}
