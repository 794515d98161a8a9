package one.premier.ui.subscriptions.handheld.impl.ui.entity

/**
 * Every image needs both a dimension and a non-null url.
 */
data class ServiceImage(
    val dimension: ServiceImageDimension,
    val url: String,
)
