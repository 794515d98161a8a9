/*
 * Wraps one of two catalog actions as a no-argument function, picked by which public constructor
 * is used: (query, controller) builds a paging source, while (controller, query) starts a catalog
 * query.
 */
package valvovia

import android.content.Context
import one.premier.features.catalog.R
import one.premier.features.catalog.businesslayer.CatalogPagingSource
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.presentationlayer.CatalogController

class CatalogLambda private constructor(kind: Int, private val controller: CatalogController, private val query: CatalogQuery): Function0<Any?> {
    private val kind: Int = kind

    constructor(query: CatalogQuery, controller: CatalogController): this(0, controller, query)

    override operator fun invoke(): Any? = when(kind) {
        // Uses page size 12 and a picture type string read from the controller's context; the cast
        // fails if that value is not a Context.
        0 -> CatalogPagingSource(
            query,
            (controller.context.value as Context).getString(R.string.catalog_picture_type),
            12
        )
        else -> {
            // Passes false as the second argument and returns Unit.
            controller.queryCatalog(query, false)
            Unit
        }
    }

    constructor(controller: CatalogController, query: CatalogQuery): this(1, controller, query)
}
