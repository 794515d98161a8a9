package one.premier.features.billing.businesslayer.providers

import one.premier.features.billing.businesslayer.models.AbstractPurchase
import one.premier.features.billing.businesslayer.models.AbstractSubscription

/**
 * One payment system's side of a purchase: the product's details, the purchase the system reports
 * to the listener, and the report of that purchase to the server.
 */
abstract class AbstractBillingProvider {

    interface IListener {
        fun onPurchaseUpdated(purchase: AbstractPurchase?, error: Throwable?)
    }

    var listener: IListener? = null

    /**
     * The callback gets either the product's subscription or an error; hash is the tariff the
     * product is bought for, where the system has one.
     */
    abstract fun queryProductDetails(productId: String, hash: String?, callback: (AbstractSubscription?, Throwable?) -> Unit)

    /**
     * Reports a purchase the system made to the server; uuid keeps a repeated report of the same
     * purchase task from counting twice.
     */
    abstract fun reportSuccessfulPayment(uuid: String, tariff: AbstractSubscription, purchase: AbstractPurchase, callback: (Boolean, Throwable?) -> Unit)

    open fun release() {
        listener = null
    }
}
