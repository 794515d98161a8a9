package one.premier.feature.service.products.entity

/**
 * Unit of a tariff's billing period. The backend's period string is matched as a prefix of the
 * constant name, ignoring case.
 */
enum class ProductBillingPeriod {
    YEAR,
    MONTH,
    DAY,
    HOUR,
    MINUTES,
}
