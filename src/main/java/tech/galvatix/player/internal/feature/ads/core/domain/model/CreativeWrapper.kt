package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing creative.
 *
 * @property id id of creative.
 * @property sequence identify the order in which the ad should be displayed.
 * @property adID identifier of creative.
 * @property linear linear instance with options.
 */
@Suppress("CanBeParameter", "unused")
internal class CreativeWrapper(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val linear: LinearWrapper,
) {
    /**
     * Same mapping as in Creative: keeps only event and URL, and returns null rather than an empty
     * list when there are no tracking events.
     */
    fun getUiTrackingEvents(): List<tech.galvatix.player.internal.feature.ads.core.presentation.model.UiTrackingEvent>? {
        return linear.trackingEvents?.map { tech.galvatix.player.internal.feature.ads.core.presentation.model.UiTrackingEvent(it.event, it.url) }
    }
}
