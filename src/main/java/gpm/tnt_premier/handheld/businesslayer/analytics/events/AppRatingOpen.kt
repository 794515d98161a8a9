/*
 * Builds the app_rating_open event and stores the given source string under the key source.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AppRatingOpen(source: String) : AbstractEvent("app_rating_open") {

    init {
        put("source", source)
    }
}
