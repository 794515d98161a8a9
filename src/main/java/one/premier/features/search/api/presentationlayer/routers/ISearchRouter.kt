/*
 * Contract for producing an Intent that opens search, with an optional initial query.
 */
package one.premier.features.search.api.presentationlayer.routers

import android.content.Context
import android.content.Intent

interface ISearchRouter {

    fun getSearchIntent(context: Context, source: String, query: String? = null): Intent

}
