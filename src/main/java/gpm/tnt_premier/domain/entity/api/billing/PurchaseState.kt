/*
 * Pairs a purchase with the integer response code reported for it.
 */
package gpm.tnt_premier.domain.entity.api.billing

data class PurchaseState(
    val code: Int,
    val purchase: PurchaseInfo,
)
