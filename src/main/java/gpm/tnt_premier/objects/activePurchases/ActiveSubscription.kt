/*
 * Holds a subscription's start and expiry timestamps and computes, once at construction, the
 * fraction of time elapsed between them.
 */
package gpm.tnt_premier.objects.activePurchases

data class ActiveSubscription(
    val expired: Long,
    val startDate: Long,
    val system: String
) {
    val expireDate: Long? = expired

    val progress: Float? = expireDate?.let {
        val currentDuration = System.currentTimeMillis() - startDate
        val fullDuration = it - startDate
        // Example: start 0, expiry 100, current time 50 gives 0.5; not yet started or a
        // non-positive span gives 0, and past expiry gives 1.
        return@let if (currentDuration > 0 && fullDuration > 0) {
            if (currentDuration >= fullDuration) {
                1f
            } else {
                currentDuration.toFloat() / fullDuration
            }
        } else {
            0f
        }
    }
}
