package gpm.tnt_premier.features.feed.datalayer.sources

import android.net.Uri
import androidx.core.net.toUri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.channels.TvProgram
import org.koin.java.KoinJavaComponent

class CatchUpDataSource(
    private val initialUrl: String,
) : PagingSource<String, TvProgram>() {

    override var keyReuseSupported: Boolean = true

    override fun getRefreshKey(state: PagingState<String, TvProgram>): String? {
        /*
        * Implementations of PagingSource.getRefreshKey()
         must return the key to be passed into the subsequent load(LoadParams).
         This can be from LoadParams.key that came through the previous refresh() or load() execution,
         or a key chosen from PagingState.anchorPosition, or a key derived from either PagingState.anchorPosition
         or index local to the re-initialized list (PagingState.closestIndexToPosition).
        */

        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    @Suppress("Detekt.TooGenericExceptionCaught")
    override suspend fun load(params: LoadParams<String>): LoadResult<String, TvProgram> {
        return try {
            // A null key means the initial load; later loads receive a full URL as the key.
            val url = params.key ?: initialUrl

            // Every request gets limit=60, replacing any limit already in the URL.
            val uri = url.toUri().withQueryParameter(LIMIT_PARAM_KEY, LIMIT_PARAM_VALUE)
            val requestUrl = uri.toString()
            val response = feedProvider.getCatchUpsByUrl(requestUrl)
            // Without pagination info the response counts as page 1, so the next key requests page
            // 2.
            val page = response.pagination?.page ?: FIRST_PAGE
            val nextKey = if (response.hasNext()) {
                val next = page + 1
                // The next key keeps the URL without the limit; load adds it again. Page 3 yields
                // a key with page=4.
                url.toUri().withQueryParameter(PAGE_PARAM_KEY, next.toString()).toString()
            } else null
            // Loading only appends: prevKey is null, so nothing loads before the first page.
            LoadResult.Page(
                data = response.list,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()

    companion object {
        @Deprecated("Used for old pagination")
        private const val FIRST_PAGE = 1

        @Deprecated("Has infinite loop")
        private const val PAGE_PARAM_KEY = "page"
        private const val LIMIT_PARAM_KEY = "limit"
        private const val LIMIT_PARAM_VALUE = "60"

        // Returns a copy of the uri where the given query parameter is replaced by (or set to) the new value
        private fun Uri.withQueryParameter(key: String, value: String): Uri {

            return buildUpon().apply {

                val currentUri = this@withQueryParameter
                val existingKeys = currentUri.queryParameterNames

                // The query is rebuilt so the target key appears once, last. "a?x=1&limit=10" with
                // limit 60 becomes "a?x=1&limit=60".
                clearQuery()
                existingKeys.forEach { existingKey ->
                    if (existingKey != key) appendQueryParameter(existingKey, currentUri.getQueryParameter(existingKey))
                }

                appendQueryParameter(key, value)
            }.build()
        }
    }
}
