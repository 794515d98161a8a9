/*
 * Turns feed section items into "||"-joined strings, and picks the first request id or response
 * tag that is not the text "null".
 */
@file:JvmName("FeedSectionItemKt")

package gpm.tnt_premier.feature.analytics

fun List<FeedSectionItem>.toItemsString() = joinToString(separator = "||",) {
    "${it.slug};${it.orderNumber}"
}

fun List<FeedSectionItem>.toItemsSlugString() = joinToString(separator = "||",) {
    it.slug.toString()
}

fun List<FeedSectionItem>.toItemsIdString() = joinToString(separator = "||",) {
    it.id
}

/**
 * An empty list or no match gives the string "null".
 */
fun List<FeedSectionItem>.extractRequestId() = firstOrNull {
    it.requestId != "null"
}?.requestId.toString()

fun List<FeedSectionItem>.extractResponseModelTag() = firstOrNull {
    it.responseModelTag != "null"
}?.responseModelTag.toString()
