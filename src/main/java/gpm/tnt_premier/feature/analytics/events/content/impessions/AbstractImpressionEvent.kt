/*
 * Base for impression events. The parent content event is fixed to category "impressions" and
 * action "element_show". Init serializes the shown items with Gson into one "event_json" string
 * shaped as {"impressions":[...]}.
 */
package gpm.tnt_premier.feature.analytics.events.content.impessions

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.feature.analytics.events.content.AbstractContentEvent

abstract class AbstractImpressionEvent(
    items: List<Data.Item>,
    label: String?,
    context: String? = null,
    screen: String?,
    prevScreen: String?,
    abVariant: String? = null,
    sendEventToFirebase: Boolean = false,
) : AbstractContentEvent(
    "impressions",
    "element_show",
    label,
    context,
    screen = screen,
    prevScreen = prevScreen,
    sendEventToFirebase = sendEventToFirebase,
) {
    init {
        // An empty items list still yields {"impressions":[]}. A default Gson instance leaves null
        // Item fields out of the JSON.
        put("event_json", Gson().toJson(Data(impressions = items)))
        putIsNotEmpty("ab_variant", abVariant)
    }

    data class Data(
        @SerializedName("impressions")
        val impressions: List<Item>
    ) {
        /**
         * SerializedName fixes the JSON keys, so renaming these properties does not change the
         * payload.
         */
        data class Item(
            @SerializedName("content_in_list_position")
            val contentInListPosition: String,

            @SerializedName("channel_id")
            val channelId: String? = null,

            @SerializedName("content_category_id")
            val contentCategoryId: String? = null,

            @SerializedName("content_id")
            val contentId: String? = null,

            @SerializedName("content_type")
            val contentType: String? = null
        )
    }
}
