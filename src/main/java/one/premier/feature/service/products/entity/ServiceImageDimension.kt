package one.premier.feature.service.products.entity

/**
 * Image sizes the backend sends for a service; value is matched against the "dimensions" field,
 * ignoring case.
 */
enum class ServiceImageDimension(val value: String) {
    APP_360("app_360"),
    APP_720("app_720"),
    APP_1024("app_1024"),
}
