/*
 * Suspends on getCategoriesForMain with null, null and false, returning the result untyped.
 */
package valvovia

import one.premier.features.catalog.businesslayer.RemoteFilterSource

class CategoriesContinuation(
    val source: RemoteFilterSource,
) {
    suspend operator fun invoke(): Any? = source.getCategoriesForMain(null, null, false)
}
