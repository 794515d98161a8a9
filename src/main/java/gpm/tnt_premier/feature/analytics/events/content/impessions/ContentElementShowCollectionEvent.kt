package gpm.tnt_premier.feature.analytics.events.content.impessions

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Event elementShowCollection: collections shown in the list of all collections.
 */
class ContentElementShowCollectionEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    screen: String?,
    prevScreen: String?,
) : AbstractImpressionEvent(
    items = items,
    label = EventLabel.COLLECTION.label,
    screen = screen,
    prevScreen = prevScreen,
)
