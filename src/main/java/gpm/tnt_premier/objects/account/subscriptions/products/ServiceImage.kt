package gpm.tnt_premier.objects.account.subscriptions.products

/**
 * Not Serializable. It stays out of ProductTariff serialization only through the transient
 * serviceImages.
 */
data class ServiceImage(
    val dimension: ServiceImageDimension,
    val url: String
)
