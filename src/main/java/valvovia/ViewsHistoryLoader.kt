/*
 * Fetches one page of views history, sending the provider's API parameters as query parameters and
 * history as the third call argument.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider

import java.util.LinkedHashMap

class ViewsHistoryLoader(
    val viewsHistoryProvider: VideoProvider,
    val history: Int,
) {

    suspend fun load(): Any? {
        val queryParams: MutableMap<String, String> = LinkedHashMap()

        queryParams.putAll(viewsHistoryProvider.umaApiParams())

        return viewsHistoryProvider.api.getViewsHistory(null, null, history, null, queryParams).result
    }
}
