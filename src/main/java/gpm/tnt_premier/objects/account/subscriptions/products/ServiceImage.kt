/*
 * Pairs an image URL with the dimension it is meant for.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import one.premier.feature.service.products.entity.ServiceImageDimension

data class ServiceImage(
    val dimension: ServiceImageDimension,
    val url: String
)
