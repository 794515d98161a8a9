/*
 * Prepares Yandex instream ads. getData loads the Inroll ad-break queue for pageId and categoryId
 * through YandexInstreamLoader and pairs it with the caller's params in a DataWrapper. The view is
 * a lazily created YandexInstreamView, the meta is always null, and create returns null if
 * construction throws.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import com.yandex.mobile.ads.instream.InstreamAdBreakQueue
import com.yandex.mobile.ads.instream.inroll.Inroll
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta

class YandexInstreamContentProvider(
    val pageId: String,
    val categoryId: String?,
    val params: Map<String, String>,
    val context: Context
): AdContentProvider<YandexInstreamView> {
    /**
     * data is nullable, so a wrapper may carry params without any ad breaks.
     */
    data class DataWrapper(
        val data: InstreamAdBreakQueue<Inroll>?,
        val params: Map<String, String>
    )

    private val view: YandexInstreamView by lazy {
        YandexInstreamView(context)
    }

    override fun adView(): YandexInstreamView = view


    /**
     * A new loader is built on each call, and coroutineScope waits for the load, so the returned
     * Deferred is already complete.
     */
    override suspend fun getData(): Deferred<DataWrapper?> = coroutineScope {
        async {
            DataWrapper(
                YandexInstreamLoader(context)
                    .loadAdBreaks(pageId, categoryId),
                params
            )
        }
    }

    override suspend fun getMeta(): Deferred<AdMeta?> = coroutineScope {
        async<AdMeta?> {
            null
        }
    }


    companion object {
        fun create(pageId: String, categoryId: String?, params: Map<String, String>, context: Context): YandexInstreamContentProvider? {
            return try {
                YandexInstreamContentProvider(
                    pageId,
                    categoryId,
                    params,
                    context
                )
            } catch (e: Exception) {
                null
            }
        }
    }

}
