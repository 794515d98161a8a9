package gpm.tnt_premier.feature.analytics.events.reactions

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Нажатие на кнопку "Пометить как не просмотренное" в виджете.
 */
internal class ClickNotWatchedReactionEvent(
    eventContext: String,
    channelId: String?,
    contentType: String?,
    eventElementLocation: String? = null,
    contentAgeRestriction: String? = null,
) : AbstractReactionEvent(
    eventLabel = EventLabel.DELETE_WATCHED.label,
    eventContext = eventContext,
    eventElementLocation = eventElementLocation,
    channelId = channelId,
    contentType = contentType,
    contentAgeRestriction = contentAgeRestriction,
)
