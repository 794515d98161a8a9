/*
 * Builds the player_transition_series event from a nullable content type, id and type. The
 * companion's prev and next factories fill type with a fixed direction string, so callers do not
 * spell it themselves.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Переход между сериями
 * @param contentType медиа тип
 * @param contentId идентификатор контента
 * @param type направление перехода
 */
class PlayerTransitionSeries(
    contentType: String?,
    contentId: String?,
    type: String?,
) : AbstractEvent("player_transition_series") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
        put("type", type)
    }

    companion object {

        /**
         * The type value sent is "previous", not "prev". For example, prev(t, id) yields an event
         * whose type is previous.
         */
        fun prev(contentType: String?, contentId: String?): PlayerTransitionSeries {
            return PlayerTransitionSeries(contentType, contentId, "previous")
        }

        /**
         * Sends type "next". The public constructor still accepts any type, including null.
         */
        fun next(contentType: String?, contentId: String?): PlayerTransitionSeries {
            return PlayerTransitionSeries(contentType, contentId, "next")
        }
    }
}
