/*
 * Pairs each event action with its string, always the constant's name in lower case, as
 * SWITCHER_ON gives switcher_on.
 */
package gpm.tnt_premier.feature.analytics.events

enum class EventAction(val action: String) {
    ELEMENT_CLICK("element_click"),
    ELEMENT_SHOW("element_show"),
    BUTTON_CLICK("button_click"),
    SUCCESS("success"),
    REJECTED("rejected"),
    CURTAIN_SHOW("curtain_show"),
    POPUP_SHOW("popup_show"),
    SWITCHER_ON("switcher_on"),
    SWITCHER_OFF("switcher_off"),
    SCROLL("scroll")
}
