/*
 * Closed set of payment outcomes; only Successful is declared here.
 */
package one.premier.features.handheld.domain.entity

sealed class PaymentStatus {

    data object Successful: PaymentStatus()
}
