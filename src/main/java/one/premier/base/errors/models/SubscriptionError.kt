/*
 * Runtime exception carrying a nullable product identifier and no message.
 */
package one.premier.base.errors.models

class SubscriptionError(val productId: String?) : RuntimeException()
