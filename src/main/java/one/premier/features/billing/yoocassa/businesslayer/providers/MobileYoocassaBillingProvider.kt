/*
 * Mobile billing provider that registers with the injected YoocassaBillingClientKeeper when built
 * and forwards its purchase and confirmation callbacks to this provider's listener. Tokenization
 * and 3-D Secure checks throw IllegalAccessException. createPurchase and createSbpPurchase do no
 * network work and report a purchase with a null token to the listener at once. Only
 * getPaymentStatus calls the API: it polls in a coroutine on scope and turns the status string
 * into a PaymentStatus for onSbpConfirmationUpdated.
 */
package one.premier.features.billing.yoocassa.businesslayer.providers

import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType
import gpm.tnt_premier.objects.subscriptions.yoocassa.YoocassaPurchaseRequest
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider
import one.premier.features.billing.yoocassa.businesslayer.managers.YoocassaBillingClientKeeper
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaPurchase

class MobileYoocassaBillingProvider : AbstractYoocassaBillingProvider(), YoocassaBillingClientKeeper.IListener {
    /**
     * Lazy, but the init block forces it during construction.
     */
    protected val clientKeeper by lazy { Injector.inject<YoocassaBillingClientKeeper>() }

    override fun checkPaymentConfirmation(paymentId: String, encodedShopId: String, delay: Long) {
        throw IllegalAccessException("3ds confirmation is not available for mobile Yoocassa. Use YoocassaBillingClientKeeper methods instead")
    }

    init {
        clientKeeper.addPurchaseUpdateListener(this)
    }

    override fun onConfirmationUpdated(error: Throwable?) {
        listener?.onConfirmationUpdated(error)
    }

    /**
     * When a token is present, productId must be non-null, or the !! throws NullPointerException.
     */
    override fun onPurchaseUpdated(productId: String?, paymentToken: String?, error: Throwable?) {
        if (paymentToken != null) {
            listener?.onPurchaseUpdated(YoocassaPurchase(productId!!, paymentToken), null)
        } else {
            listener?.onPurchaseUpdated(null, error)
        }
    }

    override fun tokenizePaymentData(
        productId: String,
        shopId: String,
        shopName: String,
        cardData: LocalCardData
    ): Nothing {
        throw IllegalAccessException("Tokenization is not available for mobile Yoocassa. Use YoocassaBillingClientKeeper methods instead")
    }

    /**
     * Reports at once with a null token, carrying paymentMethodId and paymentType so the listener
     * can go on.
     */
    override fun createPurchase(
        productId: String,
        paymentMethodId: String?,
        paymentType: PaymentType?
    ) {
        listener?.onPurchaseUpdated(
            YoocassaPurchase(
                productId,
                null,
                paymentMethodId = paymentMethodId,
                paymentType = paymentType
            ), null
        )
    }

    override fun cancelPaymentCreating() {
    }

    /**
     * Emits an SBP purchase with a "qr" confirmation and a null token, through the SBP callback
     * rather than onPurchaseUpdated.
     */
    override fun createSbpPurchase(productId: String) {
        listener?.onSbpPurchaseUpdated(
            YoocassaPurchase(
                productId,
                null,
                paymentType = PaymentType.SBP,
                paymentConfirmation = YoocassaPurchaseRequest.PaymentConfirmation("qr", null)
            ), null
        )
    }

    override fun createSbpQrPurchase(productId: String, paymentType: PaymentType?, isReportSuccess: Boolean) {
    }

    override fun getPaymentStatus(paymentId: String, encodedShopId: String) {
        // Runs asynchronously on scope, so the result arrives later through the listener, not as a
        // return value.
        scope.launch {
            try {
                // A null result throws NullPointerException here, which the catch below reports as
                // Cancelled.
                val response = api.checkYoocassaPayment(paymentId, encodedShopId).result!!
                // A status other than the four listed sends no callback, so the listener hears
                // nothing for that poll.
                when (response.status) {
                    "canceled" -> {
                        // If there are no cancellation details, the error is built with an empty
                        // reason.
                        val reason = response.cancellationDetails?.reason
                        listener?.onSbpConfirmationUpdated(
                            AbstractBillingProvider.PaymentStatus.Cancelled(
                                YoocassaError.YoocassaPaymentError(
                                    reason ?: ""
                                )
                            )
                        )
                    }
                    "succeeded" -> listener?.onSbpConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Success)
                    "pending" -> listener?.onSbpConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Pending)
                    "wait_for_capture" -> listener?.onSbpConfirmationUpdated(AbstractBillingProvider.PaymentStatus.WaitForCapture)
                }
            } catch (err: Throwable) {
                // Any failure, whether from the request or from the null check, is reported as
                // Cancelled carrying the thrown error.
                listener?.onSbpConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Cancelled(err))
            }
        }
    }
}
