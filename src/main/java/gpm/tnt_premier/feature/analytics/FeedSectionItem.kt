package gpm.tnt_premier.feature.analytics

/**
 * Value holder whose equality and hashing use all eight fields, slug included.
 */
data class FeedSectionItem(
    val id: String,
    val responseModelTag: String?,
    val orderNumber: String,
    val type: String?,
    val videoId: String?,
    val videoType: String?,
    val sectionId: String?,
    val slug: String? = null,
)
