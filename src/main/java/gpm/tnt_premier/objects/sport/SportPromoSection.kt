/*
 * Defines the promo sport section, with a fixed title and order number 0, and its Item type, which
 * requires both team names.
 */
package gpm.tnt_premier.objects.sport

import java.io.Serializable

class SportPromoSection : SportSection() {

    override val title: String = "Промо"
    override var orderNumber = 0

    /**
     * Unlike the popular item, this is Serializable; Java serialization also writes teamIcons,
     * labels and translationState, so their types must be serializable too.
     */
    data class Item(
        val id: Long,
        val title: String,
        val firstTeamName: String,
        val secondTeamName: String,
        val status: String,
        val date: String,
        val background: String,
        val teamIcons: TeamIcons,
        val labels: List<SportLabel>,
        val translationState: TranslationState,
        val channelId: String,
        val productId: String?,
        val needSubscription: Boolean,
        val isAvailableRegion: Boolean,
        val subscriptionPrice: Int? = null,
    ) : SportSection.Item, Serializable
}
