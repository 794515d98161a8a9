/*
 * Defines integer billing status codes for success and payment failure.
 */
package one.premier.features.billing.presentationlayer

object BillingStatusCodes {

    const val OK = 1
    const val PAYMENT_ERROR = 1000
}
