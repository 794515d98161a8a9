/*
 * Base for targeted-banner events. It names the event "content-<action>-<label>" and puts
 * category, action, label, element location "uma_target" and the list and content fields through
 * putIsNotEmpty. Subclasses choose which source values feed these generic fields. Their own init
 * blocks run after this one, so their extra fields are added last.
 */
package gpm.tnt_premier.feature.analytics.events.content.banner.promo

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * listOfNotNull drops a null label, so a null onboarding name yields "content-element_click"
 * rather than a name containing "null".
 */
abstract class TargetBannerContentEvent(
    action: String,
    label: String?,
    channelId: String?,
    contentCategoryId: String?,
    contentSubcategoryId: String?,
    contentListPosition: String?,
    contentListId: String?,
    contentListName: String?,
    contentId: String?,
    hasContentType: Boolean
) : AbstractEvent(
    name = listOfNotNull(
        CATEGORY,
        action,
        label
    ).joinToString("-"),
    group = GROUP
) {

    companion object {
        @Deprecated("")
        const val CATEGORY = "content"

        @Deprecated("")
        const val GROUP = "event"

        @Deprecated("")
        const val ELEMENT_LOCATION_UMA_TARGET = "uma_target"
    }

    init {
        putIsNotEmpty("event_category", CATEGORY)
        putIsNotEmpty("event_action", action)
        putIsNotEmpty("event_label", label)
        putIsNotEmpty("event_element_location", ELEMENT_LOCATION_UMA_TARGET)

        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_category_id", contentCategoryId)
        putIsNotEmpty("content_subcategory_id", contentSubcategoryId)
        putIsNotEmpty("content_list_position", contentListPosition)
        putIsNotEmpty("content_list_id", contentListId)
        putIsNotEmpty("content_list_name", contentListName)
        putIsNotEmpty("content_id", contentId)
        // content_type joins the two ids with a pipe: for example, category "x" and subcategory
        // "y" give "x|y". It is set only when hasContentType is true and both ids are non-null.
        if (hasContentType && contentCategoryId != null && contentSubcategoryId != null) {
            put(
                "content_type",
                "$contentCategoryId|$contentSubcategoryId"
            )
        }
    }
}
