/*
 * Builds the "click_item" analytics event by writing each constructor value into params under a
 * fixed key when the event is created. Only filters, item_slug and item_id are derived from the
 * inputs; the other values go in as given.
 */
package gpm.tnt_premier.feature.analytics

class ClickItem(
    showcaseId: String? = null,
    showcasetabId: String? = null,
    showcasepartId: String? = null,
    contentTypeId: String? = null,
    objectId: String? = null,
    objectNameId: String? = null,
    objectOrderNumber: String? = null,
    num: String? = null,
    screen: String? = null,
    afContentType: String? = null,
    requestId: String? = null,
    responseModelTag: String? = null,
    filters: List<String?> = emptyList(),
    impressionId: String? = null,
    cardOrderNumber: Int? = null,
    itemSlug: String? = null,
    url: String? = null,
    feedName: String? = null,
    tabName: String? = null,
    contentId: String? = null,
) : AbstractEvent("click_item") {

    companion object {
        const val NOTIFICATION_LIST = "notification_list"

        const val URL = "premier.one/"
    }

    init {
        put("showcase_id", showcaseId)
        put("showcasetab_id", showcasetabId)
        put("showcasepart_id", showcasepartId)
        put("content_type_id", contentTypeId)
        put("object_id", objectId)
        put("object_name_id", objectNameId)
        put("object_order_number", objectOrderNumber)
        put("item_num", num)
        put("request_id", requestId)
        put("response_model_tag", responseModelTag)
        put("screen", screen)
        // Nulls are dropped and the rest are joined with "|". For example, ["a", null, "b"] gives
        // "a|b", and an empty list gives an empty string.
        put("filters", filters.filterNotNull().joinToString("|"))
        put("impression_id", impressionId)
        put("card_order_number", cardOrderNumber)
        put(
            "item_slug", itemSlug?.takeIf { it.isNotEmpty() }
                ?: run {
                    url?.let {
                        val index = url.indexOf(URL)
                        if (index < 0) {
                            ""
                        } else {
                            val slug = url.substring(index + URL.length)
                            slug
                        }
                    }
                }
        )
        put("showcase_name", feedName)
        put("showcasetab_name", tabName)
        // contentId is used when present; afContentType is used only when contentId is null.
        put("item_id", contentId ?: afContentType)
    }
}
