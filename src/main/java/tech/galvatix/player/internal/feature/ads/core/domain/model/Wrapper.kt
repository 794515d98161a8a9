/*
 * Models a wrapper ad that points at a further VAST document and gathers advertising statistics
 * across the chain it leads to. resolvedVast is null until it is set from outside, and until then
 * collectAdvertStats returns only this wrapper's own stat. That stat takes click tracking and UI
 * tracking events from the first creative's linear part, plus the impression list and the skipAd
 * and addClick extension events.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiExtensionEvent

internal class Wrapper(
    val adSystem: AdSystem,

    val url: String,

    @Suppress("UNUSED") val errors: List<String>?,
    val impression: List<String>,
    val creatives: List<CreativeWrapper>?,
    val extensions: List<Extension>?,

    var resolvedVast: Vast? = null
) {

    /** Вернуть список статистики рекламы этого [Wrapper] и всех его "потомков" */
    internal fun collectAdvertStats(): List<AdvertStat> {
        // This wrapper's own stat always comes first, followed by its descendants depth-first in
        // ad order.
        val advertStats = mutableListOf(advertStat)
        resolvedVast?.let { resolvedVast ->
            resolvedVast.ads.forEach { ad: Ad ->
                ad.inLine?.let {
                    // An ad carrying both inLine and wrapper contributes both, inline first; for
                    // example, W resolving to [inline A, wrapper W2 resolving to [inline B]]
                    // yields [W, A, W2, B].
                    advertStats.add(it.getAdvertStat())
                }

                ad.wrapper?.let { wrapper ->
                    advertStats.addAll(wrapper.collectAdvertStats())
                }
            }
        }

        return advertStats
    }

    val advertStat: AdvertStat
        get() {
            // Only the first creative is consulted; a null or empty creatives list leaves click
            // tracking and UI events null, while impression and extension events are still filled.
            val trackingEvents = creatives?.firstOrNull()
            return AdvertStat(
                trackingEvents?.linear?.videoClick?.clickTracking?.map { it.url },
                impression,
                trackingEvents?.getUiTrackingEvents(),
                extensionEvents,
            )
        }

    /** События, заданные в extensions [Wrapper] */
    internal val extensionEvents: List<UiExtensionEvent>
        get() = arrayOf("skipAd", "addClick").mapNotNull { event ->
            getFirstExtensionByType(event)?.let { UiExtensionEvent(event, it) }
        }

    /**
     * Returns the data of the first extension whose type matches exactly, or null when extensions
     * is null or none match; two "skipAd" extensions yield only the first one's data.
     */
    internal fun getFirstExtensionByType(type: String): String? {
        return extensions?.firstOrNull { it.type == type }?.data
    }
}
