package one.premier.feature.service.products.entity

/**
 * Size of a tariff advantage card; value is the backend's size string, matched ignoring case.
 */
enum class AdvantageCardSize(val value: String) {
    Small("small"),
    Large("large"),
}
