package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.card.ContentCardContext
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileListItemClickEvent
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcasesContext

/**
 * Where a video or download event was sent from. Where the tree already holds the string that the
 * same place sends (ContentElementClickVideo, AuthElementClickSignInEvent, ProfileListItemClickEvent,
 * ShowcasesContext, EventLabel, ContentCardContext), that string is used. LOAD, SELECT_QUALITY,
 * USE_QUALITY_FOR_ALL, STOP and ON_PAUSE have no such string in the tree: theirs is the constant's
 * own name in lower case.
 */
enum class VideoEventContext(override val context: String) : EventContext {
    NONE(ContentCardContext.NONE.context),
    CANCEL_SUBSCRIPTION(EventLabel.CANCEL_SUBSCRIPTION.label),
    DOWNLOAD(AuthElementClickSignInEvent.ElementType.DOWNLOAD),
    DOWNLOADS(ProfileListItemClickEvent.Label.DOWNLOADS),
    EXCLUSIVES(ContentElementClickVideo.TYPE_EXCLUSIVE),
    HISTORY(ContentElementClickVideo.TYPE_HISTORY),
    LOAD("load"),
    ON_PAUSE("on_pause"),
    SEASON(ContentElementClickVideo.TYPE_EPISODE),
    SELECT_QUALITY("select_quality"),
    SHELF(ShowcasesContext.POLKA.context),
    STOP("stop"),
    TRAILER(ContentElementClickVideo.TYPE_TRAILER),
    TRAILERS(ContentElementClickVideo.TYPE_TRAILER),
    USE_QUALITY_FOR_ALL("use_quality_for_all"),
}
