/*
 * Payment failures as a sealed Throwable hierarchy; type stays null for both subclasses.
 */
package one.premier.features.billing.businesslayer.models

sealed class YookassaError(message: String?, val type: String? = null) : Throwable(message) {

    class CancelledByUserError : YookassaError(message = null)

    /**
     * The reason becomes the Throwable message.
     */
    class YoocassaPaymentError(reason: String) : YookassaError(message = reason)

}
