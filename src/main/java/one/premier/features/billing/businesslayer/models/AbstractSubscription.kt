/*
 * Declares the subscription fields that concrete subclasses must supply; trialDescription defaults
 * to null, and paymentSystem is the only mutable property, starting as null.
 */
package one.premier.features.billing.businesslayer.models

import gpm.tnt_premier.objects.Period

abstract class AbstractSubscription {
    abstract val productId: String
    abstract val price: String
    abstract val trialPeriod: Period?
    open val trialDescription: String? = null
    abstract val currentTariffId: String?
    abstract val previousTariffId: String?
    abstract val tariffChange: Boolean?
    abstract val subscriptionId: String?
    var paymentSystem: String? = null
}
