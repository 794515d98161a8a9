/*
 * Holds the descriptive, link, date and access fields of one content item. Every field is nullable
 * and defaults to null, so callers set only what they know. Languages use the internal lockscreen
 * Language model.
 */
package tech.galvatix.player.pub.model

import java.util.Date
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language

/**
 * Details of a content item.
 */
data class Detail(
    val id: Int? = null,
    val name: String? = null,
    val type: String? = null,
    val url: String? = null,
    val urlStat: String? = null,
    val image: String? = null,
    val languages: List<Language>? = null,
    val useVideoThumbnail: Boolean? = null,
    val referer: String? = null,
    val accessUrl: String? = null,
    val purchaseUrl: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val authenticationRequired: Boolean? = null
) {

    /**
     * Lists each field by hand in constructor order, so a new property must also be added here or
     * it will not appear in logged output.
     */
    override fun toString(): String = "Detail(" +
        "id=$id, " +
        "name=$name, " +
        "type=$type, " +
        "url=$url, " +
        "urlStat=$urlStat, " +
        "image=$image, " +
        "languages=$languages, " +
        "useVideoThumbnail=$useVideoThumbnail, " +
        "referer=$referer, " +
        "accessUrl=$accessUrl, " +
        "purchaseUrl=$purchaseUrl, " +
        "startDate=$startDate, " +
        "endDate=$endDate, " +
        "authenticationRequired=$authenticationRequired" +
        ")"
}
