/*
 * Puts the billing OK code behind an interface that returns it as an Int.
 */
package gpm.tnt_premier.domain.entity

interface BillingStatusProvider {
    fun getOK(): Int
}
