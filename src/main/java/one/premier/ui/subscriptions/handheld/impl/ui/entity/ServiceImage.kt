/*
 * Pairs a required image url with a ServiceImageDimension.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.entity

import one.premier.feature.service.products.entity.ServiceImageDimension

data class ServiceImage(
    val dimension: ServiceImageDimension,
    val url: String,
)
