package one.premier.features.billing.businesslayer.models

/**
 * A store product as SkuDetailsMapper reads it from Google Play: its id, its formatted price and
 * its free trial period (null when there is none or it can't be parsed).
 */
data class SubscriptionDetails(
    val productId: String,
    val price: String,
    val trialPeriod: Period?,
)
