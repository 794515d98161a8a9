/*
 * Two states for a product: still available to buy, or already purchased.
 */
package gpm.tnt_premier.domain.entity.api.billing

enum class PurchaseStatus {
    AVAILABLE,
    PURCHASED
}
