package gpm.tnt_premier.feature.analytics.events.reactions

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Нажатие на кнопку "Пометить как просмотренное" в виджете.
 */
internal class ClickWatchedReactionEvent(
    eventContext: String,
    channelId: String?,
    contentType: String?,
    eventElementLocation: String? = null,
    contentAgeRestriction: String? = null,
) : AbstractReactionEvent(
    eventLabel = EventLabel.WATCHED.label,
    eventContext = eventContext,
    eventElementLocation = eventElementLocation,
    channelId = channelId,
    contentType = contentType,
    contentAgeRestriction = contentAgeRestriction,
)
