/*
 * String values for event category, action, context and element location, shared by the popup,
 * banner and tooltip analytics. Changing one changes both the reported field and the event name
 * built from it.
 */
package one.premier.features.onboardings.impl.analytics

internal const val ACTION_BUTTON_CLICK = "button_click"
internal const val CATEGORY_BANNER = "banner"
internal const val CATEGORY_PROMO = "promo"
internal const val CATEGORY_TOOLTIP = "tooltip"
internal const val ACTION_ELEMENT_SHOW = "element_show"
internal const val ACTION_ELEMENT_CLICK = "element_click"
internal const val EVENT_CONTEXT_CLOSE_BUTTON = "zakryt"
internal const val ACTION_POPUP_SHOW = "popup_show"
internal const val ELEMENT_LOCATION_TOOLTIP = "popup"
