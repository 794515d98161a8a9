/*
 * Pairs each event category with its string, always the constant's name in lower case.
 */
package gpm.tnt_premier.feature.analytics.events

enum class EventCategory(val category: String) {
    CONTENT("content"),
    SCROLL("scroll"),
    PURCHASE("purchase"),
    AUTH("auth"),
    TV_KANAL("tv_kanal")
}
