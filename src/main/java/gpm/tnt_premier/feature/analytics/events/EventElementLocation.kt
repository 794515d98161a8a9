package gpm.tnt_premier.feature.analytics.events

/**
 * Where on screen the element of an event sits, sent as event_element_location.
 */
enum class EventElementLocation(val elementLocation: String) {
    CURTAIN("curtain"),
    PLEER("pleer"),
    POPUP("popup"),
    SEARCH_RECOMMENDATION("poisk_rekomendacii"),
}
