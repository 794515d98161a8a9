/*
 * Defines the popular-now sport section: a SportSection with a fixed title, and an Item type whose
 * entries also carry a section title and order number of their own.
 */
package gpm.tnt_premier.objects.sport

class SportPopularSection : SportSection() {

    override val title: String = "Популярное сейчас"
    /**
     * Mutable; starts at 1, while the promo section starts at 0.
     */
    override var orderNumber = 1

    /**
     * startDate and productId are nullable but have no default, so callers must pass them, even as
     * null.
     */
    data class Item(
        val id: Long,
        val title: String,
        val firstTeamName: String? = null,
        val secondTeamName: String? = null,
        val description: String,
        val startDate: String?,
        val date: String,
        val dateWithTime: String? = null,
        val status: String,
        val background: String,
        val labels: List<SportLabel>,
        val teamIcons: TeamIcons,
        val translationState: TranslationState,
        val channelId: String,
        val productId: String?,
        val needSubscription: Boolean,
        val isAvailableRegion: Boolean,
        val sportSectionTitle: String,
        val sportSectionOrderNumber: Int,
    ) : SportSection.Item
}
