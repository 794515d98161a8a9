package valvovia

import one.premier.features.catalog.businesslayer.CatalogManager

/**
 * Loads the categories for the main screen; the result is returned boxed.
 */
internal suspend fun CatalogManager.categoriesForMain(
): Any {
    // Passes null as the only argument and returns the result untyped as Any.
    return getCategoriesForMain(null)
}
