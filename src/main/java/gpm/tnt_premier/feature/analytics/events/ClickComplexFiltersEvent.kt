/*
 * Filter checkbox event: on and off choose checkbox_on or checkbox_off as the action. The context
 * is transliterated here and then lowercased in AbstractMenuEvent, and the element location gets a
 * leading slash before it is transliterated too.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.misc.Transliterator

class ClickComplexFiltersEvent(
    context: String,
    action: String,
    eventElementLocation: String
): AbstractMenuEvent(
    category = "filter",
    action = action,
    label = "tag",
    context = Transliterator.translit(context),
    elementLocation = "/" + eventElementLocation
) {

    internal companion object {

        fun on(context: String, eventElementLocation: String) =
            ClickComplexFiltersEvent(context, "checkbox_on", eventElementLocation)

        fun off(context: String, eventElementLocation: String) =
            ClickComplexFiltersEvent(context, "checkbox_off", eventElementLocation)
    }
}
