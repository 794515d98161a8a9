package gpm.tnt_premier.objects.account.subscriptions.products

/**
 * Screen size a product image is made for, by the dimension string of its service image.
 */
enum class ProductImageDimension(val value: String) {
    APP_360("app_360"),
    APP_720("app_720"),
    APP_1024("app_1024"),
}
