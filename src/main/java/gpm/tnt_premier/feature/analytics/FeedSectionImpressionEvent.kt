/*
 * Builds the "impression_item" analytics event for one feed section. Showcase, tab and object
 * identifiers are stored as given. The items, slug, id, request and response-tag params are
 * derived from the items list by the FeedSectionItemKt helpers.
 */
package gpm.tnt_premier.feature.analytics

class FeedSectionImpressionEvent(
    feedId: String,
    feedName: String,
    tabId: String,
    tabName: String,
    resourceId: String,
    contentTypeId: String,
    objectId: String,
    objectName: String,
    orderNumber: Int?,
    uuid: String,
    items: List<FeedSectionItem>,
    screen: String,
    cardOrderNumber: Int?
) : AbstractEvent("impression_item") {
    init {
        put("showcase_id", feedId)
        put("showcase_name", feedName)
        put("showcasetab_id", tabId)
        put("showcasetab_name", tabName)
        put("showcasepart_id", resourceId)
        put("content_type_id", contentTypeId)
        put("object_id", objectId)
        put("object_name_id", objectName)
        put("object_order_number", orderNumber)
        // Holds each item's slug and order number, for example "a;1||b;2".
        put("items", items.toItemsString())
        put("items_slug", items.toItemsSlugString())
        put("items_id", items.toItemsIdString())
        put("request_id", items.extractRequestId())
        put("screen", screen)
        put("response_model_tag", items.extractResponseModelTag())
        put("impression_id", uuid)
        put("card_order_number", cardOrderNumber)
    }
}
