package gpm.tnt_premier.feature.analytics.events.reactions

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Нажатие на кнопку "Не интересно" в виджете.
 */
internal class ClickNotInterestedReactionEvent(
    eventContext: String,
    channelId: String?,
    contentType: String?,
    eventElementLocation: String? = null,
) : AbstractReactionEvent(
    eventLabel = EventLabel.NOT_INTERESTED.label,
    eventContext = eventContext,
    eventElementLocation = eventElementLocation,
    channelId = channelId,
    contentType = contentType,
)
