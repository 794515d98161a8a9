/*
 * Impression event for a batch of shown items, sent under a fixed label. It carries the caller's
 * current and previous screen and an optional A/B variant, which defaults to null.
 */
package one.premier.features.specialoffer.analytics

import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent

internal class ContentElementShowEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    screen: String?,
    prevScreen: String?,
    abVariant: String? = null
) : AbstractImpressionEvent(
    items = items,
    label = "otmena_podpiski",
    screen = screen,
    prevScreen = prevScreen,
    abVariant = abVariant
)
