/*
 * Base type for purchases, holding only a product id that subclasses may override.
 */
package one.premier.features.billing.businesslayer.models

abstract class AbstractPurchase(open val productId: String)
