package gpm.tnt_premier.feature.analytics

/**
 * Value holder whose equality and hashing use all ten fields, slug, onboardingTitle and requestId
 * included.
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
    val onboardingTitle: String? = null,
    val requestId: String? = null,
)
