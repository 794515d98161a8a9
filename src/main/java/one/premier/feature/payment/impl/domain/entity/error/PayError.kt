/*
 * Throwable carrying an optional payment error message and no cause.
 */
package one.premier.feature.payment.impl.domain.entity.error

class PayError(message: String?) : Throwable(message)
