package one.premier.features.catalog

/**
 * The catalog navigator catalogModule provides.
 */
class CatalogNavigatorImpl : ICatalogNavigator
