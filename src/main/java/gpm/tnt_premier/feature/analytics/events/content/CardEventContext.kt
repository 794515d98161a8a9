package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.card.ContentCardContext
import gpm.tnt_premier.feature.analytics.events.EventContext

/**
 * Where a content card was shown or clicked. The context strings are the ones the content events
 * already send for these places (ContentElementClickCard, ContentCardContext). BANNER is the
 * constant's own name in lower case, the context BannerContentElementClick sends for banners.
 */
enum class CardEventContext(override val context: String) : EventContext {
    BANNER("banner"),
    BOOKMARKS(ContentElementClickCard.FAVORITES),
    CATEGORY(ContentElementClickCard.CATALOG),
    COLLECTIONS(ContentElementClickCard.COLLECTION),
    CONTENT_CARD(ContentCardContext.CONTENT_CARD.context),
    SEARCH(ContentElementClickCard.SEARCH),
}
