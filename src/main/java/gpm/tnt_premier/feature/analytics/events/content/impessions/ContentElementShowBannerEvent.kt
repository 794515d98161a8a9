package gpm.tnt_premier.feature.analytics.events.content.impessions

import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext

/**
 * Event elementShowContent for promo banners. Label and context are those the banner click
 * (BannerContentElementClick) sends for the same banners: "content" and "banner".
 */
class ContentElementShowBannerEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    screen: String?,
    prevScreen: String?,
    responseModelTag: String? = null,
) : AbstractImpressionEvent(
    items = items,
    label = EventLabel.CONTENT.label,
    context = CardEventContext.BANNER.context,
    screen = screen,
    prevScreen = prevScreen,
    abVariant = responseModelTag,
)
