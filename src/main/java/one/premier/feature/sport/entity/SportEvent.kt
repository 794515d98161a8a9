/*
 * Gathers the data for one sport event; most nested objects are nullable, and productCodes
 * defaults to an empty list.
 */
package one.premier.feature.sport.entity

/**
 * dateStart is a plain String, and this class does no date parsing.
 */
data class SportEvent(
    val id: Long,
    val status: SportEventStatus,
    val umaCode: Int,
    val productId: String?,
    val productCodes: List<Int> = listOf(),
    val backgroundImage: BackgroundImage?,
    val productLabel: ProductLabel?,
    val isStartedLive: Boolean,
    val isRepeatNotLive: Boolean,
    val subscriptionInfo: SubscriptionInfo?,
    val rivals: Rivals?,
    val title: String,
    val championship: Championship?,
    val dateStart: String,
    val broadcastState: BroadcastState?
)
