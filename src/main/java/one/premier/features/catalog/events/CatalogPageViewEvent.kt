/*
 * Builds a page-view analytics event whose screen name comes from the catalog state's query.
 */
package one.premier.features.catalog.events

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import one.premier.features.catalog.presentationlayer.CatalogState

internal class CatalogPageViewEvent(state: CatalogState) : PageViewEvent(
    screenName = state.createScreenName()
) {
    companion object {

        /**
         * This resolves to the top-level CatalogQuery extension, which gives "catalogue" plus the
         * sorted parameter string.
         */
        fun CatalogState.createScreenName(): String {
            return catalogQuery.createScreenName()
        }
    }
}
