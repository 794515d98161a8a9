package one.premier.features.catalog

/**
 * Navigation out of the catalog; catalogModule binds it to CatalogNavigatorImpl. No caller in the
 * tree uses a member of it yet.
 */
interface ICatalogNavigator
