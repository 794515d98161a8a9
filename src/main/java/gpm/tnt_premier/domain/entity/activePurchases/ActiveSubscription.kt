/*
 * Holds a subscription's start and expiry times in milliseconds. At construction it works out once
 * what share of that span the current time has passed.
 */
package gpm.tnt_premier.domain.entity.activePurchases

data class ActiveSubscription(
    val expired: Long,
    val startDate: Long,
    val system: String,
) {
    val expireDate: Long? = expired
    val progress: Float? = calculateProgress()

    private fun calculateProgress(): Float? {
        val start = startDate
        val end = expireDate ?: return null

        val now = System.currentTimeMillis()
        val passed = now - start
        val total = end - start

        // Clamped to 0..1. For example, start 0, end 100 and now 25 give 0.25.
        if (passed <= 0 || total <= 0) return 0f
        if (passed >= total) return 1f

        return passed.toFloat() / total
    }
}
