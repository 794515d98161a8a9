/*
 * Serves search suggestions through a read-only ContentProvider. A query whose URI matches the
 * suggestion path gets a fresh 19-column MatrixCursor that, together with the query text, is
 * handed to the injected search Service, and that call's result is returned. The URI matcher,
 * column list and Service are all created lazily on first use, so onCreate does nothing but report
 * start-up timing.
 */
package one.premier.datalayer

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

import io.sentry.android.core.performance.AppStartMetrics

import kotlinx.coroutines.runBlocking

import valvovia.di.Injector
import valvovia.search.Service

class SearchContentProvider : ContentProvider() {

    //##region Service

    private val serviceLazy = lazy { Injector.getInstance(Service::class.java, null) }

    /**
     * Resolved from the Injector on first query rather than in onCreate, so the injector need not
     * be ready when the provider is created.
     */
    private val service: Service
        get() = serviceLazy.value

    //##endregion Service

    override fun getType(uri: Uri) = Columns.CONTENT_TYPE

    override fun onCreate(): Boolean {

        // The two app-start hooks run back to back, with no work between them.
        AppStartMetrics.onContentProviderCreate(this)
        AppStartMetrics.onContentProviderPostCreate(this)

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {

        // Only URIs on Routes.authority with path search_suggest_query plus exactly one more
        // segment map to All; anything else, the bare path included, returns null.
        when (uriMatcherLazy.value.match(uri)) {

            //##region All

            UriCode.All -> {

                // The search text comes from the first selection argument, not the URI segment;
                // null selectionArgs give an empty query, while an empty array throws on get(0).
                val query = selectionArgs?.get(0) ?: ""

                val suggestCursor = MatrixCursor(columnsLazy.value.toTypedArray())

                // runBlocking holds the calling thread until service.suggest finishes, so query
                // can return its cursor synchronously.
                return runBlocking {
                    service.suggest(query, suggestCursor)
                }
            }

            //##endregion All

            else -> return null
        }
    }

    /**
     * Writes are unsupported: insert yields no URI and update and delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    //##region Columns

    companion object Columns {

        val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.android.search.suggest"

        private val SUGGEST_TEXT_1 = "suggest_text_1"
        /**
         * Only some column names get public getters; the rest are used just inside the column list
         * below.
         */
        val text1 get() = SUGGEST_TEXT_1

        private val SUGGEST_TEXT_2 = "suggest_text_2"
        val text2 get() = SUGGEST_TEXT_2

        private val SUGGEST_RESULT_CARD_IMAGE = "suggest_result_card_image"
        val resultCardImage get() = SUGGEST_RESULT_CARD_IMAGE

        private val SUGGEST_CONTENT_TYPE = "suggest_content_type"
        val contentType get() = SUGGEST_CONTENT_TYPE

        private val SUGGEST_IS_LIVE = "suggest_is_live"

        private val SUGGEST_VIDEO_WIDTH = "suggest_video_width"
        val videoWidth get() = SUGGEST_VIDEO_WIDTH

        private val SUGGEST_VIDEO_HEIGHT = "suggest_video_height"
        val videoHeight get() = SUGGEST_VIDEO_HEIGHT

        private val SUGGEST_AUDIO_CHANNEL_CONFIG = "suggest_audio_channel_config"

        private val SUGGEST_PURCHASE_PRICE = "suggest_purchase_price"

        private val SUGGEST_RENTAL_PRICE = "suggest_rental_price"

        private val SUGGEST_RATING_STYLE = "suggest_rating_style"

        private val SUGGEST_RATING_SCORE = "suggest_rating_score"

        private val SUGGEST_PRODUCTION_YEAR = "suggest_production_year"
        val productionYear get() = SUGGEST_PRODUCTION_YEAR

        private val SUGGEST_DURATION = "suggest_duration"
        val duration get() = SUGGEST_DURATION

        private val SUGGEST_INTENT_ACTION = "suggest_intent_action"
    }

    //##endregion Columns

    //##region UriMatcher

    private val uriMatcherLazy = lazy {

        UriMatcher(UriCode.Root).also { uriMatcher ->

            uriMatcher.addURI(
                Routes.authority,
                "${SearchManager.SUGGEST_URI_PATH_QUERY}/*",
                UriCode.All
            )
        }
    }

    private object UriCode {

        const val Root = -1
        const val All =   0
    }

    //##endregion UriMatcher

    //##region Columns

    private val columnsLazy = lazy {
        // The list order fixes each column's index in the cursor, so anything adding rows by
        // position must follow it; _ID is the 16th column.
        listOf(
            SUGGEST_TEXT_1, SUGGEST_TEXT_2, SUGGEST_RESULT_CARD_IMAGE, SUGGEST_CONTENT_TYPE, SUGGEST_IS_LIVE,
            SUGGEST_VIDEO_WIDTH, SUGGEST_VIDEO_HEIGHT, SUGGEST_AUDIO_CHANNEL_CONFIG, SUGGEST_PURCHASE_PRICE,
            SUGGEST_RENTAL_PRICE, SUGGEST_RATING_STYLE, SUGGEST_RATING_SCORE, SUGGEST_PRODUCTION_YEAR,
            SUGGEST_DURATION, SUGGEST_INTENT_ACTION, BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, SearchManager.SUGGEST_COLUMN_SHORTCUT_ID,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA
        )
    }

    //##endregion Columns
}
