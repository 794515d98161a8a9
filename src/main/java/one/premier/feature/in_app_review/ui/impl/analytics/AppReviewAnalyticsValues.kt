/*
 * Shared string constants for the event group and the element locations.
 */
package one.premier.feature.in_app_review.ui.impl.analytics

 const val EVENT_GROUP = "event"
 const val CURTAIN_EVENT_ELEMENT_LOCATION = "curtain"
 const val POPUP_EVENT_ELEMENT_LOCATION = "popup"
 const val CLOSE_TRIGGER = "otmena"
