/*
 * Pairs an image url with its ProductImageDimension, and both fields are required.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

data class ProductImage(
    val dimension: ProductImageDimension,
    val url: String
)
