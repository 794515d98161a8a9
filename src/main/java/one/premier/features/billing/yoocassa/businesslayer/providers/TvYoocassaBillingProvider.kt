/*
 * Implements a TV Yoocassa billing provider. Card data is tokenized through a YoocassaClient whose
 * callbacks this class receives. Purchases are handed straight to the listener without a backend
 * call. Payment status comes from api inside scope coroutines: checkPaymentConfirmation keeps
 * polling while the status is "pending", and getPaymentStatus maps a single check to a
 * PaymentStatus. Every outcome, thrown errors included, goes through listener, which may be null.
 */
package one.premier.features.billing.yoocassa.businesslayer.providers

import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType
import gpm.tnt_premier.objects.subscriptions.yoocassa.YoocassaPurchaseRequest
import gpm.tnt_premier.objects.subscriptions.yoocassa.YoocassaPurchaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider
import one.premier.features.billing.yoocassa.businesslayer.managers.YoocassaClient
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaError
import one.premier.features.billing.yoocassa.businesslayer.models.YoocassaPurchase
import one.premier.features.billing.yoocassa.getDefaultShopId

class TvYoocassaBillingProvider : AbstractYoocassaBillingProvider(), YoocassaClient.IListener {

    /**
     * Built from context at construction and registered with this provider as its listener, so
     * client callbacks reach the IListener overrides below.
     */
    protected var yoocassaClient: YoocassaClient = YoocassaClient(context).also {
        it.listener = this
    }

    /**
     * Cancels the job and clears the field so a later call sees null.
     */
    override fun cancelPaymentCreating() {
        createYoocassaPaymentJob?.cancel()
        createYoocassaPaymentJob = null
    }

    /**
     * Each "pending" response launches a fresh coroutine that waits delay again, so with delay
     * 2000 the status is checked about every 2 s until it changes. Any status other than
     * "canceled" or "pending" is reported as success with a null error. A null result makes !!
     * throw, and that exception is reported as the error.
     */
    override fun checkPaymentConfirmation(paymentId: String, encodedShopId: String, delay: Long) {
        scope.launch {
            try {
                delay(delay)

                val purchaseResponse =
                    api.checkYoocassaPayment(paymentId, encodedShopId).result!! as YoocassaPurchaseResponse
                when (purchaseResponse.status) {
                    "canceled" -> {
                        listener?.onConfirmationUpdated(
                            YoocassaError.YoocassaPaymentError(
                                purchaseResponse.cancellationDetails?.reason
                                    ?: ""
                            )
                        )
                    }

                    "pending" -> {
                        // Still pending: poll again after the same delay
                        checkPaymentConfirmation(paymentId, encodedShopId, delay)
                    }

                    else -> {
                        listener?.onConfirmationUpdated(null)
                    }
                }
            } catch (e: Throwable) {
                listener?.onConfirmationUpdated(e)
            }
        }
    }

    /**
     * The purchase carries only product, payment method and type, and it goes to the listener with
     * no error.
     */
    override fun createPurchase(
        productId: String,
        paymentMethodId: String?,
        paymentType: PaymentType?
    ) {
        listener?.onPurchaseUpdated(
            YoocassaPurchase(productId, null, null, null, paymentMethodId, paymentType, null), null,
        )
    }

    override fun createSbpPurchase(productId: String) {
        // Not supported
    }

    /**
     * Marks the confirmation type as "qr" and passes isReportSuccess through unchanged.
     */
    override fun createSbpQrPurchase(productId: String, paymentType: PaymentType?, isReportSuccess: Boolean) {
        listener?.onSbpQrPurchaseUpdated(
            YoocassaPurchase(
                productId, null, null, null, null, paymentType,
                YoocassaPurchaseRequest.PaymentConfirmation("qr", null)
            ),
            null,
            isReportSuccess
        )
    }

    override fun getPaymentStatus(paymentId: String, encodedShopId: String) {
        scope.launch {
            try {
                val purchaseResult =
                    api.checkYoocassaPayment(paymentId, encodedShopId).result!! as YoocassaPurchaseResponse
                // Statuses other than these four produce no callback.
                when {
                    purchaseResult.status == "canceled" -> {
                        listener?.onSbpQrConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Cancelled(
                            YoocassaError.YoocassaPaymentError(purchaseResult.cancellationDetails?.reason?:"")
                        ))
                    }
                    purchaseResult.status == "succeeded" -> {
                        listener?.onSbpQrConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Success)
                    }
                    purchaseResult.status == "pending" -> {
                        listener?.onSbpQrConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Pending)
                    }
                    purchaseResult.status == "wait_for_capture" -> {
                        listener?.onSbpQrConfirmationUpdated(AbstractBillingProvider.PaymentStatus.WaitForCapture)
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including a null result or a failed cast, is reported as Cancelled
                // with the exception.
                listener?.onSbpQrConfirmationUpdated(AbstractBillingProvider.PaymentStatus.Cancelled(e))
            }

        }
    }

    override fun onConfirmationUpdated(error: Throwable?) {
        listener?.onConfirmationUpdated(error)
    }

    override fun onPurchaseUpdated(productId: String?, paymentToken: String?, error: Throwable?) {
        // A token takes priority over an error, and when both are null no callback fires.
        // productId!! throws if a token arrives without a product id.
        if (paymentToken != null) {
            listener?.onPurchaseUpdated(
                YoocassaPurchase(
                    productId!!, paymentToken
                ), null
            )
        } else if (error != null) {
            listener?.onPurchaseUpdated(null, error)
        }
    }

    override fun tokenizePaymentData(
        productId: String,
        shopId: String,
        shopName: String,
        cardData: LocalCardData
    ) {
        // Runs on the main dispatcher. An empty shopId falls back to getDefaultShopId for
        // shopName. Exceptions thrown by startConnection or tokenize are reported as a failed
        // purchase.
        scope.launch(Dispatchers.Main) {
            try {
                yoocassaClient.startConnection()
                yoocassaClient.tokenize(
                    shopId.ifEmpty { getDefaultShopId(context, shopName) },
                    productId,
                    cardData
                )
            } catch (e: Throwable) {
                listener?.onPurchaseUpdated(null, e)
            }
        }
    }
}
