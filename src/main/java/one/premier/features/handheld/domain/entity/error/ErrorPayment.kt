/*
 * A closed set of payment failures, each carrying a description that may be null.
 */
package one.premier.features.handheld.domain.entity.error

internal sealed class ErrorPayment : RuntimeException() {

    class ErrorPaidAccess(
        val description: String?
    ) : ErrorPayment()


    /**
     * It also carries a payment system name, which, unlike the description, is never null.
     */
    class ErrorCheckLastPaymentSystem(
        val description: String?,
        val paymentSystem: String
    ) : ErrorPayment()


    class ErrorCheckLastPaymentExpireDate(
        val description: String?
    ) : ErrorPayment()


}
