/*
 * Subscription offer data: id, texts, Int price, price description, URLs and a subscribed flag.
 */
package gpm.tnt_premier.domain.entity.view

data class SubscriptionInfo(
    val id: String,
    val title: String,
    val description: String,
    val price: Int,
    val priceDesc: String,
    val draftUrl: String,
    val posterUrl: String,
    val isSubscribed: Boolean
) {
    /**
     * Returns true only when id exactly equals the file-private DISNEY_ID string declared below.
     */
    fun isDisney(): Boolean {
        return this.id == DISNEY_ID
    }
}

private const val DISNEY_ID = "1000000215"
