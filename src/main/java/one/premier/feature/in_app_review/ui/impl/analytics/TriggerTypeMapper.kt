/*
 * Maps a review trigger type to the string sent as event_context. It returns null for any type not
 * listed, and both analytics classes then skip their event.
 */
package one.premier.feature.in_app_review.ui.impl.analytics

import one.premier.feature.in_app_review.api.entity.TriggerType

class TriggerTypeMapper {

    fun map(triggerType: TriggerType): String? {
        return when (triggerType) {
            TriggerType.WATCHED_FILMS_OR_SERIES -> "viewed_10_episodes"
            TriggerType.START_APP -> "used_app_15_sessions"
            TriggerType.RESUME_PLAY -> "continue_watching_10"
            TriggerType.FAVORITE -> "added_5_titles_to_favorites"
            TriggerType.DOWNLOAD -> "downloaded_3_titles"
            TriggerType.RATING_GOOD -> "delightful_or_like"
            else -> null
        }
    }
}
