/*
 * Contract for a billing task that exposes payment, shop, tariff and product identifiers, stores a
 * payment method, and reports SBP QR outcomes.
 */
package one.premier.features.billing.businesslayer.models

import gpm.tnt_premier.objects.subscriptions.yoocassa.SavedCard

interface IBillingTask {
    fun paymentId(): String?
    fun updateUuid()
    fun requireEncodedShopId(): String?
    fun requireTariff(): String?
    fun requireProductId(): String?
    fun setPaymentMethod(paymentId: String?, paymentMethod: SavedCard.PaymentMethod?)
    fun successForSbpQr()
    /**
     * The exception defaults to null, so callers may report a failure without a cause.
     */
    fun failForSbpQr(exception: Throwable? = null)
    fun waitForCapture()
    fun paymentMethodId(): String?
    fun paymentUrl(): String?
    fun clearPaymentInfo()
}
