/*
 * Pairs an image URL with its dimension value as immutable data.
 */
package one.premier.feature.service.products.entity

data class ServiceImage(
    val dimension: ServiceImageDimension,
    val url: String
)
