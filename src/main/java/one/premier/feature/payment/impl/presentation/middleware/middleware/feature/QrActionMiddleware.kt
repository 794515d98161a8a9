package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import androidx.core.graphics.scale

import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.qrcode.DynamicQrParams
import one.premier.qrcode.QrCodeFeature
import one.premier.qrcode.QrResult
import one.premier.qrcode.StaticQrParams

internal class QrActionMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val scope: CoroutineScope,
    private val qrCodeFeature: QrCodeFeature,
    private val configProvider: IAppConfigProvider,
) : BasePaymentMiddleware<PaymentFeatureAction.Qr>(dispatcher) {

    companion object {
        @Deprecated("В новом флоу назначение игнорируется, возможно надо доработать на беке")
        const val PAYMENT_QR_SIZE = 306

        @Deprecated("В новом флоу назначение игнорируется, возможно надо доработать на беке")
        const val SBP_QR_SIZE = 374

        @Deprecated("В новом флоу назначение игнорируется, возможно надо доработать на беке")
        const val DEFAULT_QR_SIZE = 430

        /**
         * One exception instance is created once and shared by every error dispatch, including
         * payment QR failures.
         */
        private val sbpQrError = IllegalStateException("Failed to create SBP QR")
    }

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.Qr) {
        // State is read before launching, so the QR is built from the data present when the action
        // arrived.
        val state = actualState()
        scope.launch {
            when (action) {
                is PaymentFeatureAction.Qr.GetSbpQr -> {
                    // Both qrId and payload must be non-blank. Otherwise the job ends without
                    // dispatching.
                    val sbpParams = state.sbpQrData?.takeUnless { it.qrId.isNullOrBlank() || it.payload.isNullOrBlank() }
                        ?.let { StaticQrParams(it.qrId) to DynamicQrParams(it.payload) }
                        ?: return@launch

                    process(
                        action = action,
                        initialSize = SBP_QR_SIZE,
                        staticParams = sbpParams.first,
                        dynamicParams = sbpParams.second,
                    )
                }

                is PaymentFeatureAction.Qr.GetPaymentQr -> {
                    // A missing config counts as disabled. paymentData must be non-null on both
                    // paths.
                    val isNspkEnabled = configProvider.configState.value?.isNspkEnabled == true
                    val paymentQrData = if (isNspkEnabled) {
                        this@QrActionMiddleware.qrCodeFeature.getNspkMerchantPaymentQrForSumPayment(state.paymentData!!)
                    } else {
                        this@QrActionMiddleware.qrCodeFeature.getNspkPaymentQrForSumPayment(state.paymentData!!)
                    }
                    // A failed result or an empty QR set ends the job silently.
                    if (paymentQrData !is QrResult.Success || paymentQrData.qr.qrSet.isEmpty()) {
                        return@launch
                    }

                    process(
                        action = action,
                        initialSize = PAYMENT_QR_SIZE,
                        staticParams = StaticQrParams(paymentQrData.qr.id),
                        dynamicParams = DynamicQrParams(paymentQrData.qr.link),
                    )
                }
            }
        }
    }

    private suspend inline fun process(
        action: PaymentFeatureAction.Qr,
        initialSize: Int,
        staticParams: StaticQrParams?,
        dynamicParams: DynamicQrParams,
    ) {
        val side = action.side
        val density = side.density

        // Sizes scale by display density, e.g. 374 at density 1.5 gives 561.
        val requestedSizeDp = (initialSize * density).roundToInt()
        var result = qrCodeFeature.getStaticPngQrCodeWithImage(
            params = requestedSizeDp,
            staticParams = staticParams,
            dynamicParams = dynamicParams,
        )
        // Cancellation is never retried.
        if (result !is QrResult.Success && result !is QrResult.Error.Cancelled) {
            // retry once with the default size
            result = qrCodeFeature.getStaticPngQrCodeWithImage(
                params = (DEFAULT_QR_SIZE * density).roundToInt(),
                staticParams = staticParams,
                dynamicParams = dynamicParams,
            )
        }
        when (result) {
            is QrResult.Error.Cancelled -> {
                // nothing
            }

            is QrResult.Error -> {
                // The error is reported with the requested size even when the retry used the
                // default size.
                dispatch(PaymentAction.OnSbpQrLoaded(side, requestedSizeDp, sbpQrError))
            }

            is QrResult.Success -> {
                val bitmap = result.qr.bitmap
                // The bitmap is always delivered at the requested size. A result from the
                // default-size retry is therefore scaled back, e.g. 430 × 2.0 = 860 down to 306 ×
                // 2.0 = 612.
                if (bitmap.width == requestedSizeDp) {
                    dispatch(PaymentAction.OnSbpQrLoaded(side, requestedSizeDp, bitmap))
                } else {
                    val scaledBitmap = bitmap.scale(requestedSizeDp, requestedSizeDp, true)
                    dispatch(PaymentAction.OnSbpQrLoaded(side, requestedSizeDp, scaledBitmap))
                    // Only the original is recycled, after scaling has produced a separate bitmap.
                    // An unscaled bitmap is dispatched as-is and never recycled.
                    bitmap.recycle()
                }
            }
        }
    }

}
