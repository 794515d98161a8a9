/*
 * Adds cards on mobile by relaying events from the injected YoocassaBillingClientKeeper instead of
 * tokenizing or confirming 3-D Secure itself; both of those entry points throw
 * IllegalAccessException. Building an instance registers it with the keeper, and the keeper's
 * callbacks are forwarded to this provider's listener.
 */
package one.premier.features.billing.yoocassa.businesslayer.providers

import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.yoocassa.businesslayer.managers.YoocassaBillingClientKeeper

class MobileCardProvider : AbstractYoocassaAddCardProvider(), YoocassaBillingClientKeeper.IListener {
    override fun checkPaymentConfirmation(paymentId: String, shopName: String, delay: Long) {
        throw IllegalAccessException("3ds confirmation is not available for mobile Yoocassa. Use YoocassaBillingClientKeeper methods instead")
    }

    /**
     * Lazy, but the init block reads it, so injection happens during construction.
     */
    protected val clientKeeper by lazy { Injector.inject<YoocassaBillingClientKeeper>() }

    init {
        clientKeeper.addPurchaseUpdateListener(this)
    }

    override fun onConfirmationUpdated(error: Throwable?) {
        listener?.onConfirmationUpdated(error)
    }

    /**
     * productId is ignored; a non-null token is passed on with a null error, otherwise a null
     * token carries the keeper's error.
     */
    override fun onPurchaseUpdated(productId: String?, paymentToken: String?, error: Throwable?) {
        if (paymentToken != null) {
            listener?.onTokenUpdated(paymentToken, null)
        } else {
            listener?.onTokenUpdated(null, error)
        }
    }

    @Throws(IllegalAccessException::class)
    override fun tokenizeCardData(cardData: LocalCardData, shop: Shop?) {
        throw IllegalAccessException("Tokenization is not available for mobile Yoocassa. Use YoocassaBillingClientKeeper methods")
    }

}
